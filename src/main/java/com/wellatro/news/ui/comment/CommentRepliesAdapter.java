/*
 * Feeds a RecyclerView that shows one comment and its replies as a flat list: the comment at index
 * 0, a reply-count summary row at index 1, then the replies, then a trailing "more" row. The
 * summary and more rows are two static Comment sentinels that getItemViewType() recognises by
 * reference. The add methods and buildFlattedList() take the more row off before appending and put
 * it back afterwards, which keeps it last. Detail and reply holders are registered on EventBus
 * only while they are attached to the window. The only notify call in the adapter is made when a
 * page of replies comes back empty.
 */
package com.wellatro.news.ui.comment;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.card.BackgroundAnimationCard;
import com.wellatro.news.ui.comment.card.detail.CommentDetailCard;
import com.wellatro.news.ui.comment.card.detail.CommentReplyCard;
import com.wellatro.news.ui.comment.card.detail.MoreCommentCard;
import com.wellatro.news.ui.comment.card.detail.ReplyCountSummaryCard;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentRepliesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sentinel rows shared by all adapter instances; every constructor call resets their ids.
     */
    public static final Comment COMMENT_MORE = new Comment();
    public static final Comment REPLY_SUMMARY = new Comment();
    public final Context context;
    public final List<Comment> replyList = new ArrayList<>();
    public final String mCommentId;
    public final String mDocId;
    public ProgressBar progressBarInView;
    public View moreText;
    /**
     * Total reply count from the last buildFlattedList(); it decides whether the more row offers
     * further loading.
     */
    public int mTotalCount;
    /**
     * Set when a page of replies comes back empty and cleared by cleanData().
     */
    public boolean mbHasFinishLoading;
    public Card mCard;
    public CommentDetailHelper commentDetailHelper;
    public OnCommentSentListener mCommentSentListener;
    public String mHighlightCommentId;

    public CommentRepliesAdapter(Context context, Card commentDetailCard, String docId, String commentId) {
        this.context = context;
        mCommentId = commentId;
        mDocId = docId;
        mCard = commentDetailCard;
        COMMENT_MORE.id = "comment_more";
        REPLY_SUMMARY.id = "reply_summary";
    }

    public void setCommentDetailHelper(CommentDetailHelper commentDetailHelper) {
        this.commentDetailHelper = commentDetailHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is an ItemType ordinal, as returned by getItemViewType().
        ItemType type = ItemType.values[viewType];
        View view;
        BaseHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (type) {
            case COMMENT:
                view = inflater.inflate(R.layout.comment_detail_layout, parent, false);
                viewHolder = new CommentDetailCard(view, commentDetailHelper);
                break;
            case REPLY:
                view = inflater.inflate(R.layout.comment_reply_layout, parent, false);
                viewHolder = new CommentReplyCard(view, commentDetailHelper);
                break;
            case COMMENT_MORE:
                view = inflater.inflate(R.layout.comment_add_more, parent, false);
                viewHolder = new MoreCommentCard(view, commentDetailHelper);
                // The more row's progress bar and text are stored in adapter fields; a more-row
                // holder created later overwrites them.
                progressBarInView = ((MoreCommentCard) viewHolder).progressBarInView;
                moreText = ((MoreCommentCard) viewHolder).moreText;
                break;
            case REPLY_SUMMARY:
                view = inflater.inflate(R.layout.comment_detail_reply_summary, parent, false);
                viewHolder = new ReplyCountSummaryCard(view);
                break;
            // Any other type gets a plain BaseHolder without inflating a layout.
            default:
                viewHolder = new BaseHolder(parent.getContext());
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Comment comment = getItem(position);
        if (holder instanceof CommentDetailCard) {
            CommentDetailCard itemViewHolder = (CommentDetailCard) holder;
            itemViewHolder.getActionHelper().onBind(comment, mCard, mDocId);
            // The detail card receives true when the helper's source is 2 or 5.
            int source = commentDetailHelper.getSource();
            itemViewHolder.onBind(source == 2 || source == 5);
        } else if (holder instanceof CommentReplyCard) {
            CommentReplyCard itemViewHolder = (CommentReplyCard) holder;
            itemViewHolder.getActionHelper().onBind(comment, mCard, mDocId);
            itemViewHolder.onBind();
        } else if (holder instanceof ReplyCountSummaryCard) {
            ((ReplyCountSummaryCard) holder).onBind(getItem(0).commentCount);
        } else if (holder instanceof MoreCommentCard) {
            MoreCommentCard itemViewHolder = (MoreCommentCard) holder;
            // The 3 subtracted are the comment, summary and more rows. For example, with
            // mTotalCount 10 and 8 replies the list holds 11 entries and 11 - 3 = 8 < 10, so
            // loading is offered; at 10 replies, 13 - 3 = 10 ends it.
            boolean noMore = replyList.size() - 3 >= mTotalCount || mbHasFinishLoading;
            itemViewHolder.getActionHelper().onBind(comment, mCard, mDocId);
            itemViewHolder.onBind(!noMore);
        }
        // Holders are recycled, so a row that does not match cancels any highlight animation left
        // over from a previous binding.
        if (holder instanceof BackgroundAnimationCard) {
            BackgroundAnimationCard itemViewHolder = (BackgroundAnimationCard) holder;
            if (comment != null && TextUtils.equals(comment.id, mHighlightCommentId)) {
                itemViewHolder.animateBackground();
            } else {
                itemViewHolder.cancelAnimation();
            }
        }
    }

    public void setHighlightComment(String commentId) {
        mHighlightCommentId = commentId;
    }

    /**
     * Inserts at a raw index without any handling of the sentinels.
     */
    public void add(int location, Comment comment) {
        replyList.add(location, comment);
    }

    /**
     * Appends one reply in front of the more row. For example, [C] becomes [C, R], then [C, R,
     * MORE] because the size is over 1, and finally the summary is inserted at index 1, giving [C,
     * SUMMARY, R, MORE].
     */
    public boolean add(Comment comment) {
        if (replyList.size() > 1) {
            replyList.remove(COMMENT_MORE);
        }

        boolean ret = replyList.add(comment);
        if (ret) {
            Comment parent = comment.parent;
            // A new reply carries its parent's updated count, which is copied onto any row with
            // the parent's id.
            if (parent != null) {
                //update parent reply count
                for (Comment comm : replyList) {
                    if (comm != null && TextUtils.equals(parent.id, comm.id)) {
                        comm.commentCount = parent.commentCount;
                    }
                }
            }
        }

        if (replyList.size() > 1) {
            replyList.add(COMMENT_MORE);
        }
        if (!replyList.contains(REPLY_SUMMARY)) {
            replyList.add(1, REPLY_SUMMARY);
        }

        return ret;
    }

    /**
     * A null or empty page marks loading as finished and rebinds the last row, normally the more
     * row, so it can show that nothing further is available.
     */
    public boolean add(Collection<Comment> toAdd) {
        if (toAdd == null || toAdd.isEmpty()) {
            mbHasFinishLoading = true;
            notifyItemChanged(getItemCount() - 1);
            return false;
        }

        if (replyList.size() > 1) {
            replyList.remove(COMMENT_MORE);
        }

        boolean ret = replyList.addAll(toAdd);

        if (replyList.size() > 1) {
            replyList.add(COMMENT_MORE);
        }
        return ret;
    }

    /**
     * Removes the reply by id from its parent's replies and sets the parent's commentCount to the
     * remaining size, then removes it from the flat list by equals().
     */
    public boolean remove(Comment comment) {
        Comment cmt = comment.parent;
        if (cmt != null && cmt.replies != null) {
            List<Comment> replies = cmt.replies;
            Iterator<Comment> iterator = replies.iterator();
            // The loop breaks right after the removal, so the iterator is never advanced over the
            // changed list.
            while (iterator.hasNext()) {
                Comment c = iterator.next();
                if (TextUtils.equals(comment.id, c.id)) {
                    replies.remove(c);
                    comment.parent.commentCount = replies.size();
                    break;
                }
            }
        }
        return replyList.remove(comment);
    }

    public boolean contain(Comment comment) {
        return replyList.contains(comment);
    }

    /**
     * Position 0 is always the main comment; the sentinels are matched by reference, and every
     * other row is a reply.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = ItemType.COMMENT.ordinal();
        } else {
            Comment comment = getItem(position);
            if (comment == COMMENT_MORE) {
                viewType = ItemType.COMMENT_MORE.ordinal();
            } else if (comment == REPLY_SUMMARY) {
                viewType = ItemType.REPLY_SUMMARY.ordinal();
            } else {
                viewType = ItemType.REPLY.ordinal();
            }
        }
        return viewType;
    }

    /**
     * Returns null for any position outside the list.
     */
    public Comment getItem(int position) {
        if (position >= 0 && position < replyList.size()) {
            return replyList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return replyList.size();
    }

    public void setData(Card commentDetailCard) {
        mCard = commentDetailCard;
    }

    /**
     * Rebuilds around whatever the list already holds. The sentinels are dropped, and the summary
     * goes back at index 1 with totalCount when there is an entry past index 0 or new items
     * arrive. The items are then appended, and the more row is added only if fewer items than
     * totalCount arrived. For example, [C] with 20 items of 50 becomes [C, SUMMARY, 20 replies,
     * MORE].
     */
    public void buildFlattedList(Collection<Comment> items, int totalCount) {
        if (replyList.size() > 1) {
            replyList.remove(COMMENT_MORE);
            replyList.remove(REPLY_SUMMARY);
        }
        if (replyList.size() > 1 || !items.isEmpty()) {
            REPLY_SUMMARY.commentCount = totalCount;
            replyList.add(1, REPLY_SUMMARY);
        }
        replyList.addAll(items);
        if (!replyList.isEmpty() && items.size() < totalCount) {
            replyList.add(COMMENT_MORE);
        }
        mTotalCount = totalCount;
    }

    /**
     * Clears every row, including the main comment, and does not notify the view.
     */
    public void cleanData() {
        replyList.clear();
        mbHasFinishLoading = false;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The isRegistered checks stop a holder from being registered twice, which EventBus
        // rejects with an exception.
        if (holder instanceof CommentDetailCard || holder instanceof CommentReplyCard) {
            if (!EventBus.getDefault().isRegistered(holder)) {
                EventBus.getDefault().register(holder);
            }
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof CommentDetailCard || holder instanceof CommentReplyCard) {
            if (EventBus.getDefault().isRegistered(holder)) {
                EventBus.getDefault().unregister(holder);
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    public interface OnCommentSentListener {

    }

    public enum ItemType {
        COMMENT,
        REPLY,
        COMMENT_MORE,
        REPLY_SUMMARY;

        /**
         * values() returns a new array on every call, so caching it avoids that allocation in each
         * onCreateViewHolder().
         */
        public static final ItemType[] values = values();
    }

}
