package com.wellatro.news.event.comment;

import com.wellatro.news.event.IBaseEvent;

/** A comment was thumbed up (or the thumb taken back); its new count goes with it. */
public class CommentThumbEvent implements IBaseEvent {
    public final String mCommentId;
    public final boolean mbIsThumbUp;
    public final int mCount;

    public CommentThumbEvent(String commentId, boolean isThumbUp, int count) {
        this.mCommentId = commentId;
        this.mbIsThumbUp = isThumbUp;
        this.mCount = count;
    }
}
