package com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao;

/**
 * Entity of the PLAYHISTORY table, as PlayHistoryDao reads and writes it.
 */
public class PlayHistory {
    private long trackId;
    private long albumId;
    private int breakSecond;
    private long playBeginAt;
    private long playEndAt;

    public PlayHistory() {
    }

    public PlayHistory(long trackId, long albumId, int breakSecond, long playBeginAt, long playEndAt) {
        this.trackId = trackId;
        this.albumId = albumId;
        this.breakSecond = breakSecond;
        this.playBeginAt = playBeginAt;
        this.playEndAt = playEndAt;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public int getBreakSecond() {
        return breakSecond;
    }

    public void setBreakSecond(int breakSecond) {
        this.breakSecond = breakSecond;
    }

    public long getPlayBeginAt() {
        return playBeginAt;
    }

    public void setPlayBeginAt(long playBeginAt) {
        this.playBeginAt = playBeginAt;
    }

    public long getPlayEndAt() {
        return playEndAt;
    }

    public void setPlayEndAt(long playEndAt) {
        this.playEndAt = playEndAt;
    }
}
