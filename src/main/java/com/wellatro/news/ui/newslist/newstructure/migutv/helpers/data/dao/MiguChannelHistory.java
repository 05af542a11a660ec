package com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao;

/**
 * Entity of the MIGUCHANNELHISTORY table, as MiguChannelHistoryDao reads and writes it.
 */
public class MiguChannelHistory {
    private String prdCount;
    private String title;
    private String h5Url;
    private String videoPlayType;
    private String image;
    private boolean favorite;
    private long timestamp;
    private String extraInfo1;
    private String extraInfo2;

    public MiguChannelHistory() {
    }

    public MiguChannelHistory(String prdCount, String title, String h5Url, String videoPlayType, String image, boolean favorite, long timestamp, String extraInfo1, String extraInfo2) {
        this.prdCount = prdCount;
        this.title = title;
        this.h5Url = h5Url;
        this.videoPlayType = videoPlayType;
        this.image = image;
        this.favorite = favorite;
        this.timestamp = timestamp;
        this.extraInfo1 = extraInfo1;
        this.extraInfo2 = extraInfo2;
    }

    public String getPrdCount() {
        return prdCount;
    }

    public void setPrdCount(String prdCount) {
        this.prdCount = prdCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getVideoPlayType() {
        return videoPlayType;
    }

    public void setVideoPlayType(String videoPlayType) {
        this.videoPlayType = videoPlayType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
