package com.wellatro.player.bean.dto;

import com.wellatro.player.bean.base.BaseAlbumItem;
import com.wellatro.player.bean.base.BaseArtistItem;
import com.wellatro.player.bean.base.BaseMusicItem;

/**
 * Posted when another item starts: the item, with its title, cover and ids for the play screens,
 * and how much of the previous item was played.
 */
public class ChangeMusic<B extends BaseAlbumItem, M extends BaseMusicItem, A extends BaseArtistItem> {
    private String title;
    private String img;
    private String musicId;
    private String albumId;
    private M musicItem;
    private PreviousMusic previousMusic;
    private M nextMusic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public M getMusicItem() {
        return musicItem;
    }

    public void setMusicItem(M musicItem) {
        this.musicItem = musicItem;
    }

    /**
     * How much of the item played before this one was heard; null when none played.
     */
    public PreviousMusic getPreviousMusic() {
        return previousMusic;
    }

    public void setPreviousMusic(PreviousMusic previousMusic) {
        this.previousMusic = previousMusic;
    }

    /**
     * The item after this one in the album, to be made ready ahead; null at the end.
     */
    public M getNextMusic() {
        return nextMusic;
    }

    public void setNextMusic(M nextMusic) {
        this.nextMusic = nextMusic;
    }
}
