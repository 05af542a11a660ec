/*
 * Result of a comment use case, holding the affected comment and reply plus a message; create
 * stores its third argument, errorMsg, in sucessMsg.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.comment.model;

import com.wellatro.news.data.Comment;

public class CommentResponse {

    public Comment mComment;
    public Comment mReply;
    public String sucessMsg;
    public static CommentResponse create(Comment comment, Comment reply, String errorMsg) {
        CommentResponse response = new CommentResponse();
        response.mComment=comment;
        response.mReply=reply;
        response.sucessMsg=errorMsg;
        return response;
    }
}
