package com.wellatro.news.ui.comment.utils;

import com.wellatro.news.data.Comment;

/**
 * Told of a comment that the user just posted.
 */
public interface OnCommentUpdateListener {
    void onCommentUpdate(Comment comment);
}
