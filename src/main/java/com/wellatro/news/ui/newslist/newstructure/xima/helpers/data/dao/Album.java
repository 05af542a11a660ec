package com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao;

/**
 * Entity of the ALBUM table, as AlbumDao reads and writes it.
 */
public class Album {
    private long albumId;
    private String title;
    private long lastTrackId;
    private String imageUrl_Small;
    private String imageUrl_Median;
    private String imageUrl_Large;
    private String wellatro_DocId;
    private Boolean album_Is_Paid;
    private String extraInfo;

    public Album() {
    }

    public Album(long albumId, String title, long lastTrackId, String imageUrl_Small, String imageUrl_Median, String imageUrl_Large, String wellatro_DocId, Boolean album_Is_Paid, String extraInfo) {
        this.albumId = albumId;
        this.title = title;
        this.lastTrackId = lastTrackId;
        this.imageUrl_Small = imageUrl_Small;
        this.imageUrl_Median = imageUrl_Median;
        this.imageUrl_Large = imageUrl_Large;
        this.wellatro_DocId = wellatro_DocId;
        this.album_Is_Paid = album_Is_Paid;
        this.extraInfo = extraInfo;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getLastTrackId() {
        return lastTrackId;
    }

    public void setLastTrackId(long lastTrackId) {
        this.lastTrackId = lastTrackId;
    }

    public String getImageUrl_Small() {
        return imageUrl_Small;
    }

    public void setImageUrl_Small(String imageUrl_Small) {
        this.imageUrl_Small = imageUrl_Small;
    }

    public String getImageUrl_Median() {
        return imageUrl_Median;
    }

    public void setImageUrl_Median(String imageUrl_Median) {
        this.imageUrl_Median = imageUrl_Median;
    }

    public String getImageUrl_Large() {
        return imageUrl_Large;
    }

    public void setImageUrl_Large(String imageUrl_Large) {
        this.imageUrl_Large = imageUrl_Large;
    }

    public String getWellatro_DocId() {
        return wellatro_DocId;
    }

    public void setWellatro_DocId(String wellatro_DocId) {
        this.wellatro_DocId = wellatro_DocId;
    }

    public Boolean getAlbum_Is_Paid() {
        return album_Is_Paid;
    }

    public void setAlbum_Is_Paid(Boolean album_Is_Paid) {
        this.album_Is_Paid = album_Is_Paid;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
