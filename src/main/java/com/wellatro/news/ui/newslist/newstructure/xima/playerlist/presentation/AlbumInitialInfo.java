package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

/**
 * What the album player list is opened with: the album, whether it is paid for, and its doc.
 */
public class AlbumInitialInfo {
    public final String albumID;
    public final boolean isPaid;
    public final String albumDocId;

    public AlbumInitialInfo(String albumID, boolean isPaid, String albumDocId) {
        this.albumID = albumID;
        this.isPaid = isPaid;
        this.albumDocId = albumDocId;
    }
}
