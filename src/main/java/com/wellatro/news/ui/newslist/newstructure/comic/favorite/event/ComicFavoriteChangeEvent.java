/*
 * Event pairing a comic's document id with an isLike flag, both fixed at construction; the
 * constructor takes docId first, unlike the field order.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.event;

import com.wellatro.news.event.IBaseEvent;

public class ComicFavoriteChangeEvent implements IBaseEvent {
    public final boolean isLike;
    public final String docId;

    public ComicFavoriteChangeEvent(String docId, boolean isLike) {
        this.docId = docId;
        this.isLike = isLike;
    }

    public String getDocId() {
        return docId;
    }

    public boolean isLike() {
        return isLike;
    }
}
