package com.wellatro.player.bean.dto;

import com.wellatro.player.bean.base.BaseArtistItem;
import com.wellatro.player.bean.base.BaseMusicItem;

/**
 * Posted while an item plays: its id, the position and the duration, in the player's unit, and
 * both as display text.
 */
public class PlayingMusic<M extends BaseMusicItem, A extends BaseArtistItem> {
    private String musicId;
    private int playerPosition;
    private int duration;
    private String nowTime;
    private String allTime;

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }

    public void setPlayerPosition(int playerPosition) {
        this.playerPosition = playerPosition;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getAllTime() {
        return allTime;
    }

    public void setAllTime(String allTime) {
        this.allTime = allTime;
    }
}
