package com.wellatro.news.ui.comment.utils;

/**
 * The comment detail screen's actions that its helper asks for: load the next page of replies.
 */
public interface ICommentAction {
    void queryReplyNextPage();
}
