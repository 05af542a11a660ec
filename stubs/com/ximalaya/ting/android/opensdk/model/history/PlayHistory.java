// Stand-in for the Ximalaya open SDK (not served by any registry): data models.
package com.ximalaya.ting.android.opensdk.model.history;

public class PlayHistory {
    private PlayHistoryAlbum historyAlbum;
    private long playBeginAt;
    private long playEndAt;
    private int breakSecond;

    /** A null end time leaves it at 0; the album may be set later too. */
    public PlayHistory(PlayHistoryAlbum historyAlbum, Long playEndAt) {
        this.historyAlbum = historyAlbum;
        if (playEndAt != null) {
            this.playEndAt = playEndAt;
        }
    }

    public PlayHistoryAlbum getHistoryAlbum() {
        return historyAlbum;
    }

    public void setHistoryAlbum(PlayHistoryAlbum historyAlbum) {
        this.historyAlbum = historyAlbum;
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

    public int getBreakSecond() {
        return breakSecond;
    }

    public void setBreakSecond(int breakSecond) {
        this.breakSecond = breakSecond;
    }
}
