package com.wellatro.news.favorite.data.dao;

/**
 * One row of the FAVORITE_TAG table: a user's favorite linked to one of the user's tags. The field
 * order matches the column indexes in FavoriteTagDao.Properties and the full constructor.
 */
public class FavoriteTag {
    private long userId;
    private String favoriteId;
    private String tagId;

    public FavoriteTag() {
    }

    public FavoriteTag(long userId, String favoriteId, String tagId) {
        this.userId = userId;
        this.favoriteId = favoriteId;
        this.tagId = tagId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
