/*
 * Holds a page of extra comments and whether more remain.
 */
package com.wellatro.news.ui.comment.data;

import com.wellatro.news.data.Comment;

import java.util.ArrayList;
import java.util.List;

public class MoreCommentData {
    public List<Comment> moreCommentList;
    public boolean hasMoreComment;

    public MoreCommentData(List<Comment> moreCommentList, boolean hasMoreComment) {
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // show here. A null list makes addAll throw NullPointerException.
        this.moreCommentList = new ArrayList<>();
        this.moreCommentList.addAll(moreCommentList);
        this.hasMoreComment = hasMoreComment;
    }

    public List<Comment> getMoreCommentList() {
        return moreCommentList;
    }

    public boolean isHasMoreComment() {
        return hasMoreComment;
    }
}
