package com.wellatro.player.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * A play list: its id, title, summary, cover, artist and items in play order.
 */
public class BaseAlbumItem<M extends BaseMusicItem<A>, A extends BaseArtistItem> implements Serializable {
    private String albumId;
    private String title;
    private String summary;
    private String coverImg;
    private A artist;
    private List<M> musics;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    public List<M> getMusics() {
        return musics;
    }

    public void setMusics(List<M> musics) {
        this.musics = musics;
    }
}
