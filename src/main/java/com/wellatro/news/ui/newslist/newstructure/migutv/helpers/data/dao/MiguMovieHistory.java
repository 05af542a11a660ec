package com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao;

/**
 * Entity of the MIGUMOVIEHISTORY table, as MiguMovieHistoryDao reads and writes it.
 */
public class MiguMovieHistory {
    private String docId;
    private String title;
    private String description;
    private String image;
    private String h5Url;
    private int videoPlayType;
    private boolean favorite;
    private long timestamp;
    private String extraInfo1;
    private String extraInfo2;

    public MiguMovieHistory() {
    }

    public MiguMovieHistory(String docId, String title, String description, String image, String h5Url, int videoPlayType, boolean favorite, long timestamp, String extraInfo1, String extraInfo2) {
        this.docId = docId;
        this.title = title;
        this.description = description;
        this.image = image;
        this.h5Url = h5Url;
        this.videoPlayType = videoPlayType;
        this.favorite = favorite;
        this.timestamp = timestamp;
        this.extraInfo1 = extraInfo1;
        this.extraInfo2 = extraInfo2;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public int getVideoPlayType() {
        return videoPlayType;
    }

    public void setVideoPlayType(int videoPlayType) {
        this.videoPlayType = videoPlayType;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getExtraInfo1() {
        return extraInfo1;
    }

    public void setExtraInfo1(String extraInfo1) {
        this.extraInfo1 = extraInfo1;
    }

    public String getExtraInfo2() {
        return extraInfo2;
    }

    public void setExtraInfo2(String extraInfo2) {
        this.extraInfo2 = extraInfo2;
    }
}
