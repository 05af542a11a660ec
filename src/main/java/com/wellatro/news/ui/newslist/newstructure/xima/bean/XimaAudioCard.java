package com.wellatro.news.ui.newslist.newstructure.xima.bean;

import com.wellatro.news.ui.newslist.data.AudioCard;

/**
 * An audio track of a Ximalaya album shown as an audio card: the album, the track, its place in
 * the album and whether the album is paid for.
 */
public class XimaAudioCard extends AudioCard {
    private static final long serialVersionUID = 1L;

    public long mAlbumId;
    public long mTrackId;
    public boolean mAlbumIsPaid;
    public int mTrackOrder;
    public String mAlbumImage;
    public String mAlbumTitle;
    public long mAlbumSubscribeCount;

    public XimaAudioCard(long albumId, long trackId, boolean albumIsPaid, String docId, boolean isLike,
                         String source, String audioSrc) {
        this.mAlbumId = albumId;
        this.mTrackId = trackId;
        this.mAlbumIsPaid = albumIsPaid;
        this.id = docId;
        this.docid = docId;
        this.isLike = isLike;
        this.source = source;
        this.mAudioSrc = audioSrc;
    }

    public void setAlbumImage(String albumImage) {
        this.mAlbumImage = albumImage;
    }

    public void setAlbumTitle(String albumTitle) {
        this.mAlbumTitle = albumTitle;
    }

    public void setAlbumSubscribeCount(long albumSubscribeCount) {
        this.mAlbumSubscribeCount = albumSubscribeCount;
    }

    /**
     * The vendor the album comes from, as given to the constructor (e.g. "ximalaya").
     */
    public String getSubordinatedAlbumSource() {
        return source;
    }

    /**
     * The audio source, as given to the constructor (e.g. "wellatro-inc_fm" for the app's own FM).
     */
    public String getAudioSource() {
        return mAudioSrc;
    }
}
