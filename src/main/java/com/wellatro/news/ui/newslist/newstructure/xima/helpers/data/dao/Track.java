package com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao;

/**
 * Entity of the TRACK table, as TrackDao reads and writes it.
 */
public class Track {
    private long trackId;
    private Long inAlbumId;
    private String title;
    private Integer orderInAlbum;
    private Integer trackDuration;
    private String extraInfo;

    public Track() {
    }

    public Track(long trackId, Long inAlbumId, String title, Integer orderInAlbum, Integer trackDuration, String extraInfo) {
        this.trackId = trackId;
        this.inAlbumId = inAlbumId;
        this.title = title;
        this.orderInAlbum = orderInAlbum;
        this.trackDuration = trackDuration;
        this.extraInfo = extraInfo;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public Long getInAlbumId() {
        return inAlbumId;
    }

    public void setInAlbumId(Long inAlbumId) {
        this.inAlbumId = inAlbumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getOrderInAlbum() {
        return orderInAlbum;
    }

    public void setOrderInAlbum(Integer orderInAlbum) {
        this.orderInAlbum = orderInAlbum;
    }

    public Integer getTrackDuration() {
        return trackDuration;
    }

    public void setTrackDuration(Integer trackDuration) {
        this.trackDuration = trackDuration;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
