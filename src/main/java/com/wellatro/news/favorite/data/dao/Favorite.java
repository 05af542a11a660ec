/*
 * Holds one row of the FAVORITE table as a plain Serializable bean. It has one field per column, a
 * getter and setter for each, and constructors for an empty instance, a key-only instance and a
 * fully populated one. FavoriteDao builds it from cursors through the full constructor and binds
 * it back field by field.
 */
package com.wellatro.news.favorite.data.dao;

import java.io.Serializable;

public class Favorite implements Serializable {

    /**
     * Text primary key. FavoriteDao uses it as the entity key and binds it without a null check,
     * so it must be set before insert.
     */
    private String id;
    private String docId;
    /**
     * Primitive, like displayTemplate, because both columns are NOT NULL. An instance from the
     * no-argument constructor starts with 0 in each.
     */
    private long userId;
    private String createTs;
    private String updateTs;
    /**
     * The template number that DataConvertor maps to and from a FavoriteType. Values 1 to 11
     * select specific types, and anything else reads as NEWS.
     */
    private int displayTemplate;
    private String displayImage;
    private String displayTitle;
    private String extraInfo;
    /**
     * Declared as a wrapper Integer, like videoDuration, so a NULL column stays null. When
     * writing, FavoriteDao leaves the parameter unbound for a null value, which stores NULL.
     */
    private Integer imageCount;
    private String coverV;
    private String albumId;
    private Integer videoDuration;

    public Favorite() {
    }

    public Favorite(String id) {
        this.id = id;
    }

    /**
     * The parameter order follows column order 0 to 12. FavoriteDao.readEntity depends on this
     * order because it passes cursor values by position.
     */
    public Favorite(String id, String docId, long userId, String createTs, String updateTs, int displayTemplate, String displayImage, String displayTitle, String extraInfo, Integer imageCount, String coverV, String albumId, Integer videoDuration) {
        this.id = id;
        this.docId = docId;
        this.userId = userId;
        this.createTs = createTs;
        this.updateTs = updateTs;
        this.displayTemplate = displayTemplate;
        this.displayImage = displayImage;
        this.displayTitle = displayTitle;
        this.extraInfo = extraInfo;
        this.imageCount = imageCount;
        this.coverV = coverV;
        this.albumId = albumId;
        this.videoDuration = videoDuration;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getCreateTs() {
        return createTs;
    }

    public void setCreateTs(String createTs) {
        this.createTs = createTs;
    }

    public String getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(String updateTs) {
        this.updateTs = updateTs;
    }

    public int getDisplayTemplate() {
        return displayTemplate;
    }

    public void setDisplayTemplate(int displayTemplate) {
        this.displayTemplate = displayTemplate;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Integer getImageCount() {
        return imageCount;
    }

    public void setImageCount(Integer imageCount) {
        this.imageCount = imageCount;
    }

    public String getCoverV() {
        return coverV;
    }

    public void setCoverV(String coverV) {
        this.coverV = coverV;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public Integer getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(Integer videoDuration) {
        this.videoDuration = videoDuration;
    }
}
