package com.wellatro.news.event.ui;

import com.wellatro.news.data.Comment;
import com.wellatro.news.event.IBaseEvent;

/** Asks the comment list to delete this comment. */
public class DeleteCommentEvent implements IBaseEvent {
    public final Comment comment;

    public DeleteCommentEvent(Comment comment) {
        this.comment = comment;
    }
}
