package com.wellatro.news.event.xima;

import com.wellatro.news.event.IBaseEvent;

/** An FM album was subscribed to or left; its new count of subscribers goes with it. */
public class XimaAlbumFavouriteOrNotEvent implements IBaseEvent {
    public final String docId;
    public final boolean hasFavourited;
    public final long likeCount;
    public final String favoriteId;

    public XimaAlbumFavouriteOrNotEvent(String docId, boolean hasFavourited, long likeCount, String favoriteId) {
        this.docId = docId;
        this.hasFavourited = hasFavourited;
        this.likeCount = likeCount;
        this.favoriteId = favoriteId;
    }
}
