/*
 * Builds the flat list of rows a comic detail screen shows: a detail row for the album, followed
 * by comment sections or a loading or error placeholder. setLoadMyAndAllCommentsSuccess builds the
 * loaded state. The load-more, add and remove methods rebuild their input from the in-memory
 * myComments and allComments lists and the two hasMore flags, then call it again, so each update
 * returns a complete new list. Placeholder rows are shared static instances, so the same object
 * appears in every list returned.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.comment.data.Divider;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ComicDetailAndCommentsToCommentItemViewTransformer {

    /**
     * Shared marker rows, told apart by the integer view type passed as the first argument; only
     * the two dividers carry data, the rest hold null.
     */
    public static CommentViewItem<Void> COMMENT_ALL_LOADING = new CommentViewItem<>(21, null);
    public static CommentViewItem<Void> MY_COMMENT_LOAD_MORE = new CommentViewItem<>(41, null);
    /**
     * The divider labels are resolved through ResourceUtil once, when the class is initialised,
     * not each time a list is built.
     */
    public static CommentViewItem<Divider> MY_COMMENT_DIVIDER = new CommentViewItem<>(18, new Divider(ResourceUtil.getString(2131886442), 2131233773, -1));
    public static CommentViewItem<Divider> ALL_COMMENT_DIVIDER = new CommentViewItem<>(18, new Divider(ResourceUtil.getString(2131886404), 2131233773, -1));
    public static CommentViewItem<Void> EMPTY_COMMENT = new CommentViewItem<>(20, null);
    public static CommentViewItem<Void> LOADING_COMMENT_ERROR = new CommentViewItem<>(24, null);
    public static CommentViewItem<Void> COMMENT_NOT_ALLOW = new CommentViewItem<>(42, null);
    public static CommentViewItem<Void> COMMENT_IS_GOV_EMPTY = new CommentViewItem<>(53, null);
    public static CommentViewItem<Void> WRITE_COMMENT = new CommentViewItem<>(56, null);
    public static CommentViewItem<Void> FOOTER_COMMENT = new CommentViewItem<>(999, null);

    public ComicAlbum album;
    public CommentViewItem<ComicAlbum> detailViewItem;

    /**
     * The comments currently shown in each section; they are cleared and refilled on every
     * successful rebuild, so they mirror the last loaded list returned.
     */
    public List<Comment> myComments;
    public List<Comment> allComments;
    /**
     * Remembered so that a load-more in one section can keep the other section's more-to-load
     * state.
     */
    public boolean hasMoreMyComments;
    public boolean hasMoreAllComments;

    public ComicDetailAndCommentsToCommentItemViewTransformer(@NonNull ComicAlbum album) {
        this.album = album;

        myComments = new ArrayList<>();
        allComments = new ArrayList<>();

        // One detail row wraps the album and is reused at the head of every list.
        detailViewItem = new CommentViewItem<>(55, album);
    }

    /**
     * State before any comments arrive: just the detail row and the loading row.
     */
    public List<Object> initLoadingComments() {
        List<Object> objects = new ArrayList<>();
        objects.add(detailViewItem);
        objects.add(COMMENT_ALL_LOADING);
        return objects;
    }

    /**
     * Rows come in this order: detail, write-comment, then either one divider with an empty
     * placeholder (gov or plain) when both inputs are null or empty, or each non-empty section
     * with its divider and one row per comment. Example: myComments [a, b] with more, allComments
     * empty gives detail, write, my divider, a, b, my load-more. The my section ends in a
     * load-more row when more exist, while the all section ends in a footer only when none remain.
     */
    public List<Object> setLoadMyAndAllCommentsSuccess(List<Comment> myComments, boolean onFirstSectionHasMore, List<Comment> allComments, boolean onSecondSectionHasMore) {
        // Clearing comes first, which is why callers pass copies: passing this.myComments itself
        // would empty it before the addAll below.
        clearData();

        List<Object> objects = new ArrayList<>();
        objects.add(detailViewItem);
        objects.add(WRITE_COMMENT);
        if ((myComments == null || myComments.isEmpty()) && (allComments == null || allComments.isEmpty())) {
            objects.add(ALL_COMMENT_DIVIDER);
            if (isGovCard()) {
                objects.add(COMMENT_IS_GOV_EMPTY);
            } else {
                objects.add(EMPTY_COMMENT);
            }
        } else {
            if (myComments != null && !myComments.isEmpty()) {
                objects.add(MY_COMMENT_DIVIDER);
                objects.addAll(getViewItemsForComments(myComments));
                if (onFirstSectionHasMore) {
                    objects.add(MY_COMMENT_LOAD_MORE);
                }
                this.myComments.addAll(myComments);
            }
            if (allComments != null && !allComments.isEmpty()) {
                objects.add(ALL_COMMENT_DIVIDER);
                objects.addAll(getViewItemsForComments(allComments));
                if (!onSecondSectionHasMore) {
                    objects.add(FOOTER_COMMENT);
                }
                this.allComments.addAll(allComments);
            }
        }
        // The flags are stored even when a section is empty and so shows no load-more row.
        this.hasMoreMyComments = onFirstSectionHasMore;
        this.hasMoreAllComments = onSecondSectionHasMore;

        return objects;
    }

    public List<Object> setLoadMyAndAllCommentFailedDueToNotAllowed() {
        List<Object> objects = new ArrayList<>();
        objects.add(detailViewItem);
        objects.add(COMMENT_NOT_ALLOW);
        return objects;
    }

    /**
     * Unlike the not-allowed case, the gov and general-error lists keep the write-comment row.
     */
    public List<Object> setLoadMyAndAllCommentFailedDueToGovCard() {
        List<Object> objects = new ArrayList<>();
        objects.add(detailViewItem);
        objects.add(WRITE_COMMENT);
        objects.add(COMMENT_IS_GOV_EMPTY);
        return objects;
    }

    public List<Object> setLoadMyAndAllCommentFailedDueToGeneralError() {
        List<Object> objects = new ArrayList<>();
        objects.add(detailViewItem);
        objects.add(WRITE_COMMENT);
        objects.add(LOADING_COMMENT_ERROR);
        return objects;
    }

    /**
     * The new page is changed in place: the existing comments are inserted at its front, so it
     * becomes the full section. A null or empty page leaves the section as it was but still
     * records the new hasMore value.
     */
    public List<Object> setLoadMoreMyComments(List<Comment> newComments, boolean hasMore) {
        List<Comment> myComments;
        if (newComments != null && !newComments.isEmpty()) {
            newComments.addAll(0, this.myComments);
            myComments = newComments;
        } else {
            myComments = getCopyOfMyComments();
        }

        // A copy is needed because the rebuild clears the stored lists before refilling them.
        List<Comment> allComments = getCopyOfAllComments();
        return setLoadMyAndAllCommentsSuccess(myComments, hasMore, allComments, this.hasMoreAllComments);
    }

    public List<Object> setLoadMoreAllComments(List<Comment> newComments, boolean hasMore) {
        List<Comment> allComments;
        if (newComments != null && !newComments.isEmpty()) {
            newComments.addAll(0, this.allComments);
            allComments = newComments;
        } else {
            allComments = getCopyOfAllComments();
        }

        List<Comment> myComments = getCopyOfMyComments();
        return setLoadMyAndAllCommentsSuccess(myComments, this.hasMoreMyComments, allComments, hasMore);
    }

    /**
     * The new comment is appended at the end of the my section; the all section is rebuilt
     * unchanged.
     */
    public List<Object> setAddMyComment(Comment comment) {
        List<Comment> myComments = getCopyOfMyComments();
        myComments.add(comment);

        return setLoadMyAndAllCommentsSuccess(myComments, hasMoreMyComments, getCopyOfAllComments(), hasMoreAllComments);
    }

    /**
     * The my section is searched first, and the all section only when nothing matched there. The
     * list is rebuilt even if nothing was removed.
     */
    public List<Object> removeComment(Comment commentOrReply) {
        if (!deleteCommentOrReplyFromList(myComments, commentOrReply)) {
            deleteCommentOrReplyFromList(allComments, commentOrReply);
        }

        return setLoadMyAndAllCommentsSuccess(getCopyOfMyComments(), hasMoreMyComments, getCopyOfAllComments(), hasMoreAllComments);
    }

    /**
     * A comment with a parent is a reply, so it is looked for only inside each top-level comment's
     * replies; a top-level comment is matched against the list itself. Matching is by id, and only
     * the first match is removed before returning true.
     */
    public final boolean deleteCommentOrReplyFromList(List<Comment> comments, Comment commentOrReply) {
        boolean isReply = commentOrReply.parent != null;
        Iterator<Comment> it = comments.iterator();
        while (it.hasNext()) {
            Comment comment = it.next();
            if (!isReply && TextUtils.equals(comment.id, commentOrReply.id)) {
                it.remove();
                return true;
            } else if (isReply && comment.replies != null) {
                Iterator<Comment> it2 = comment.replies.iterator();
                while (it2.hasNext()) {
                    if (TextUtils.equals(it2.next().id, commentOrReply.id)) {
                        it2.remove();
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns a new list, empty when no comments are stored.
     */
    public final List<Comment> getCopyOfMyComments() {
        List<Comment> copy = new ArrayList<>();
        if (!myComments.isEmpty()) {
            copy.addAll(myComments);
        }
        return copy;
    }

    public final List<Comment> getCopyOfAllComments() {
        List<Comment> copy = new ArrayList<>();
        if (!allComments.isEmpty()) {
            copy.addAll(allComments);
        }
        return copy;
    }

    public final CommentViewItem<Comment> getViewItemForComment(Comment comment) {
        return new CommentViewItem<>(16, comment);
    }

    public final List<Object> getViewItemsForComments(List<Comment> comments) {
        List<Object> objects = new ArrayList<>();
        for (Comment comment : comments) {
            objects.add(getViewItemForComment(comment));
        }
        return objects;
    }

    /**
     * Chooses between the gov and the plain empty placeholder in the success path.
     */
    public final boolean isGovCard() {
        return album.isGov;
    }

    public final void clearData() {
        myComments.clear();
        allComments.clear();
    }
}
