/*
 * Pairs a parent comment with a reply comment; the getters read the parent's id and reply count
 * straight from the parent object.
 */
package com.wellatro.news.event.comment;

import com.wellatro.news.data.Comment;
import com.wellatro.news.event.IBaseEvent;

public class CommentGetReplyEvent implements IBaseEvent {
    public final Comment parent;
    public final Comment mReplyComment;

    public CommentGetReplyEvent(Comment parent, Comment comment) {
        this.parent = parent;
        this.mReplyComment = comment;
    }

    /**
     * Dereferences parent, so a null parent given to the constructor makes this throw a
     * NullPointerException.
     */
    public String getParentCommentId() {
        return parent.id;
    }

    public int getCommentReplyCount() {
        return parent.commentCount;
    }

    public Comment getParent() {
        return parent;
    }
}
