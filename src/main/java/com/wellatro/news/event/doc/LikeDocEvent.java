package com.wellatro.news.event.doc;

/** The document's like state and count changed. */
public class LikeDocEvent extends DocEvent {
    public boolean like;
    public int likeCount;

    public LikeDocEvent(String docId, boolean like, int likeCount) {
        super(docId);
        this.like = like;
        this.likeCount = likeCount;
    }
}
