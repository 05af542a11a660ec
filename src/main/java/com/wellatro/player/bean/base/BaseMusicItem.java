package com.wellatro.player.bean.base;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * One playable item: its id, title, audio url, cover and artist. breakpointInfo, when set, maps
 * positions to the paragraph read from there on. soundEffect is the voice of spoken audio.
 */
public class BaseMusicItem<A extends BaseArtistItem> implements Serializable {
    private String musicId;
    private String title;
    private String url;
    private String coverImg;
    private A artist;
    private TreeMap<Integer, String> breakpointInfo;
    private int soundEffect;

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public A getArtist() {
        return artist;
    }

    public void setArtist(A artist) {
        this.artist = artist;
    }

    public TreeMap<Integer, String> getBreakpointInfo() {
        return breakpointInfo;
    }

    public void setBreakpointInfo(TreeMap<Integer, String> breakpointInfo) {
        this.breakpointInfo = breakpointInfo;
    }

    /**
     * The voice that the audio at url was spoken with.
     */
    public int getSoundEffect() {
        return soundEffect;
    }

    public void setSoundEffect(int soundEffect) {
        this.soundEffect = soundEffect;
    }
}
