package com.wellatro.news.ui.comment.utils;

import com.wellatro.news.data.Comment;

/**
 * A view that shows a comment list: it takes a comment that the user just sent, and redraws when
 * the comments change.
 */
public interface UpdatableView {
    void addLatestComment(Comment comment);

    void notifyDataSetChanged();
}
