/*
 * Builds the flat list of view items for a comic album's comment screen and keeps the hot and new
 * comments currently shown, so that later edits can rebuild the list. Each build method starts its
 * list with the album item. buildItems is the main path, and removeAndBuild, appendHotComment and
 * the two paging methods all feed it copies or merged lists. hasMoreHot and hasMoreNew hold the
 * paging flags from the last buildItems call.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.comic.ComicAlbum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.wellatro.news.util.ResourceUtil;

public class ComicCommentList {

    public ComicAlbum comicAlbum;
    public List<Comment> hotComments;
    public List<Comment> newComments;
    public CommentViewItem albumItem;
    public boolean hasMoreHot;
    public boolean hasMoreNew;

    /**
     * Shared static items, each pairing an int code with an optional payload; the same instances
     * are reused in every list built.
     */
    public static CommentViewItem emptyItem = new CommentViewItem<>(21, null);
    public static CommentViewItem commentDivider = new CommentViewItem<>(41, null);
    public static CommentViewItem hotCommentHeader = new CommentViewItem<>(18, new ComicSummary(ResourceUtil.getString(R.string.comic_comment_hot), R.drawable.bg_comic_hot_new_tag, -1));
    public static CommentViewItem newCommentHeader = new CommentViewItem<>(18, new ComicSummary(ResourceUtil.getString(R.string.comic_comment_new), R.drawable.bg_comic_hot_new_tag, -1));
    public static CommentViewItem noHotCommentsItem = new CommentViewItem<>(20, null);
    public static CommentViewItem bottomItem = new CommentViewItem<>(24, null);
    public static CommentViewItem noCommentsFooter = new CommentViewItem<>(42, null);
    public static CommentViewItem govNoCommentItem = new CommentViewItem<>(53, null);
    public static CommentViewItem loadingItem = new CommentViewItem<>(56, null);
    public static CommentViewItem endItem = new CommentViewItem<>(999, null);

    public ComicCommentList(ComicAlbum album) {
        comicAlbum = album;
        hotComments = new ArrayList<>();
        newComments = new ArrayList<>();
        albumItem = new CommentViewItem<>(55, album);
    }

    public final void clearComments() {
        hotComments.clear();
        newComments.clear();
    }

    /**
     * Deletes the first comment whose id matches. A comment with no parent is looked for only
     * among top-level entries. A reply is looked for only one level down, in each top-level
     * comment's replies. For example, a reply with id "r2" under comment "c1" is removed from
     * c1.replies and true is returned; no match returns false.
     */
    public final boolean removeComment(List<Comment> comments, Comment comment) {
        boolean isReply = comment.parent != null;
        for (Iterator<Comment> iterator = comments.iterator(); iterator.hasNext(); ) {
            Comment next = iterator.next();
            if (!isReply && CharSequenceUtils.contentEquals(next.id, comment.id)) {
                iterator.remove();
                return true;
            }
            if (isReply) {
                if (next.replies == null) {
                    continue;
                }
                for (Iterator<Comment> iterator2 = next.replies.iterator(); iterator2.hasNext(); ) {
                    if (!CharSequenceUtils.contentEquals(iterator2.next().id, comment.id)) {
                        continue;
                    }
                    iterator2.remove();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns a new list so callers can change it, and so that buildItems, which clears the held
     * lists first, still receives the comments.
     */
    public final List<Comment> copyNewComments() {
        List<Comment> list = new ArrayList<>();
        if (!newComments.isEmpty()) {
            list.addAll(newComments);
        }
        return list;
    }

    public final List<Comment> copyHotComments() {
        List<Comment> list = new ArrayList<>();
        if (!hotComments.isEmpty()) {
            list.addAll(hotComments);
        }
        return list;
    }

    public final CommentViewItem createCommentItem(Comment comment) {
        return new CommentViewItem<>(16, comment);
    }

    public final List<Object> toCommentItems(List<Comment> comments) {
        List list = new ArrayList();
        Iterator<Comment> iterator = comments.iterator();
        while (iterator.hasNext()) {
            Comment next = iterator.next();
            list.add(createCommentItem(next));
        }
        return list;
    }

    public List<Object> buildEmptyList() {
        List<Object> list = new ArrayList<>();
        list.add(albumItem);
        list.add(emptyItem);
        return list;
    }

    public final boolean isGov() {
        return comicAlbum.isGov;
    }

    /**
     * Tries the hot list first and the new list only if nothing was removed there, then rebuilds
     * with the stored paging flags.
     */
    public List<Object> removeAndBuild(Comment comment) {
        if (!removeComment(hotComments, comment)) {
            removeComment(newComments, comment);
        }
        return buildItems(copyHotComments(), hasMoreHot, copyNewComments(), hasMoreNew);
    }

    public List<Object> appendHotComment(Comment comment) {
        List<Comment> comments = copyHotComments();
        comments.add(comment);
        return buildItems(comments, hasMoreHot, copyNewComments(), hasMoreNew);
    }

    /**
     * Prepends the held new comments to a non-empty page, so a loaded page extends the shown list;
     * buildItems then stores the page list itself.
     */
    public List<Object> buildWithNewComments(List<Comment> list, boolean hasMore) {
        if (list != null && !list.isEmpty()) {
            list.addAll(0, newComments);
        }
        return buildItems(copyHotComments(), hasMoreHot, list, hasMore);
    }

    /**
     * Same merging for hot comments, keeping the held new comments and their flag.
     */
    public List<Object> buildWithHotComments(List<Comment> comments, boolean hasMore) {
        if (comments != null && !comments.isEmpty()) {
            comments.addAll(0, hotComments);
        }
        return buildItems(comments, hasMore, copyNewComments(), hasMoreNew);
    }

    public List<Object> buildLoadingWithFooter() {
        List<Object> list = new ArrayList<>();
        list.add(albumItem);
        list.add(loadingItem);
        list.add(bottomItem);
        return list;
    }

    public List<Object> buildErrorState() {
        List<Object> list = new ArrayList<>();
        list.add(albumItem);
        list.add(loadingItem);
        list.add(govNoCommentItem);
        return list;
    }

    public List<Object> buildLoadingState() {
        List<Object> list = new ArrayList<>();
        list.add(albumItem);
        list.add(noCommentsFooter);
        return list;
    }

    /**
     * Clears the held lists and then stores what is passed, so after the call the fields reflect
     * exactly this build. With no comments at all, the new-comment header is followed by the gov
     * item when the album isGov, otherwise by noHotCommentsItem. Example: two hot comments with
     * theHasMoreHot true and no new ones yield album, loading, hot header, two comment items,
     * divider.
     */
    public List<Object> buildItems(List<Comment> hotComments, boolean theHasMoreHot, List<Comment> newComments, boolean theHasMoreNew) {
        clearComments();
        List<Object> viewItems = new ArrayList<>();
        viewItems.add(albumItem);
        viewItems.add(loadingItem);
        if ((hotComments == null || hotComments.isEmpty()) && (newComments == null || newComments.isEmpty())) {
            viewItems.add(newCommentHeader);
            if (isGov()) {
                viewItems.add(govNoCommentItem);
            } else {
                viewItems.add(noHotCommentsItem);
            }
        } else {
            if (hotComments != null && !hotComments.isEmpty()) {
                viewItems.add(hotCommentHeader);
                viewItems.addAll(toCommentItems(hotComments));
                if (theHasMoreHot) {
                    viewItems.add(commentDivider);
                }
                this.hotComments.addAll(hotComments);
            }

            if (newComments != null && !newComments.isEmpty()) {
                viewItems.add(newCommentHeader);
                viewItems.addAll(toCommentItems(newComments));
                // The end item marks that no more new comments remain.
                if (!theHasMoreNew) {
                    viewItems.add(endItem);
                }
                this.newComments.addAll(newComments);
            }
        }
        // The flags are saved last and unconditionally, even in the empty case.
        hasMoreHot = theHasMoreHot;
        hasMoreNew = theHasMoreNew;
        return viewItems;
    }
}
