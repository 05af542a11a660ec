/*
 * Shows one comic album's details and its comments in a single recycler list. Each entry is a
 * CommentViewItem whose integer type picks the card built in onCreateUserViewHolder and the cast
 * used in onBindUserViewHolder. The injected ComicCommentPresenter gives cards the album and a
 * comment helper, and it receives the load-more and refetch requests forwarded here.
 * setViewItemList diffs the current entries against the new ones. It then shows or hides a view
 * inside the refresh list, depending on whether the new data holds any of four state entries from
 * ComicDetailAndCommentsToCommentItemViewTransformer.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.comment.card.CommentCard;
import com.wellatro.news.ui.comment.card.CommentLoadingCard;
import com.wellatro.news.ui.comment.card.DividerCommentCard;
import com.wellatro.news.ui.comment.card.EmptyCommentCard;
import com.wellatro.news.ui.comment.card.ErrorCommentCard;
import com.wellatro.news.ui.comment.card.FootCard;
import com.wellatro.news.ui.comment.card.NextCommentLoadingCard;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.comment.data.Divider;
import com.wellatro.news.ui.common.ITwoSectionCommentAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ui.ComicDetailAlbumInfoViewHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ui.ComicDetailWriteCommentViewHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.helper.ComicSingleCardActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.CommonDiffCallBack;
import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Created by constructor injection with a Context only, and the presenter field is written
 * afterwards. Code in the constructor therefore must not touch presenter.
 */
@RefreshScope
public class ComicCommentAdapter extends RefreshDiffRecyclerViewAdapter<Object> implements IRefreshAdapter<Object>,
        ITwoSectionCommentAdapter {

    public final LayoutInflater mInflater;
    public Context context;
    /**
     * Built once per adapter and handed to every album info holder this adapter creates.
     * setPresenter later attaches the reading-history presenter to it, so holders created earlier
     * also see that presenter.
     */
    public ComicSingleCardActionHelper comicSingleCardActionHelper;
    /**
     * Must be set through setRefreshListView before setViewItemList runs, because setViewItemList
     * dereferences it without a null check.
     */
    public RefreshRecyclerView refreshListView;

    /**
     * Null until the members injector runs after construction. Card creation reads the album and
     * the comment helper from it.
     */
    @Inject
    public ComicCommentPresenter presenter;
    public ComicReadingHistoryPresenter comicReadingHistoryPresenter;

    @Inject
    public ComicCommentAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        comicSingleCardActionHelper = ComicSingleCardActionHelper.createFrom(context);
    }

    /**
     * Stores the reading-history presenter and also hands it to the shared card action helper used
     * by the album info cards.
     */
    public void setPresenter(ComicReadingHistoryPresenter comicReadingHistoryPresenter) {
        this.comicReadingHistoryPresenter = comicReadingHistoryPresenter;
        comicSingleCardActionHelper.setComicReadingHistoryPresenter(comicReadingHistoryPresenter);
    }


    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup viewGroup, int viewType) {
        // Picks a card for the view type. Any type not listed, including the 1 that
        // getUserItemViewType returns for entries that are not CommentViewItem, gets an empty
        // BaseHolder.
        if (viewType == 16) {
            return new CommentCard(viewGroup, presenter.getAlbum(), presenter.getCommentHelper());
        } else if (viewType == 18) {
            return new DividerCommentCard(viewGroup);
        } else if (viewType == 20) {
            return new EmptyCommentCard(viewGroup, presenter.getCommentHelper());
        } else if (viewType == 53) {
            // Types 53, 24 and 42 all use ErrorCommentCard with different settings. Only 53 hides
            // the refresh button, and 24 keeps the card's default image.
            ErrorCommentCard cardHolder = new ErrorCommentCard(viewGroup);
            cardHolder.setErrorMsg(ResourceUtil.getString(2131886936));
            cardHolder.setErrorImage(2131232414);
            cardHolder.setRefreshBtnVisibility(false);
            return cardHolder;
        } else if (viewType == 999) {
            return new FootCard(viewGroup, 2131559354, presenter.getCommentHelper());
        } else if (viewType == 24) {
            ErrorCommentCard cardHolder = new ErrorCommentCard(viewGroup);
            cardHolder.setErrorMsg(ResourceUtil.getString(2131886475));
            return cardHolder;
        } else if (viewType == 42) {
            ErrorCommentCard cardHolder = new ErrorCommentCard(viewGroup);
            cardHolder.setErrorMsg(ResourceUtil.getString(2131886474));
            cardHolder.setErrorImage(2131231066);
            return cardHolder;
        } else if (viewType == 21) {
            return new CommentLoadingCard(viewGroup);
        } else if (viewType == 55) {
            return new ComicDetailAlbumInfoViewHolder(viewGroup, comicSingleCardActionHelper);
        } else if (viewType == 41) {
            return new NextCommentLoadingCard(viewGroup);
        } else if (viewType == 56) {
            return new ComicDetailWriteCommentViewHolder(viewGroup, presenter.getCommentHelper());
        } else {
            return new BaseHolder(viewGroup.getContext());
        }
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every entry reaching this method is cast to CommentViewItem. The type checks must match
        // onCreateUserViewHolder so that each holder cast holds. Types 20, 999, 21 and 56 have no
        // branch here, so those cards bind nothing per position.
        CommentViewItem item = (CommentViewItem) dataList.get(position);

        if (item.type == 16) {
            Comment comment = (Comment) item.data;
            ((CommentCard) holder).onBind(comment, presenter.getAlbum());
        } else if (item.type == 18) {
            Divider data = (Divider) item.data;
            ((DividerCommentCard) holder).onBind(data);
        } else if (item.type == 42
                || item.type == 53
                || item.type == 24) {
            ((ErrorCommentCard) holder).onBind(this, item.type == 24);
        } else if (item.type == 55) {
            ComicAlbum data = (ComicAlbum) item.data;
            ((ComicDetailAlbumInfoViewHolder) holder).onBindViewHolder(data, null);
        } else if (item.type == 41) {
            ((NextCommentLoadingCard) holder).onBind(this, 1);
        }
    }

    public void setViewItemList(List<Object> data) {
        // The callback is built from dataList before updateData runs, so it compares the entries
        // shown now with the incoming ones.
        DiffCallBack callBack = new DiffCallBack(dataList, data);
        updateData(data, callBack);

        // When the refresh list has no view with this id, the visibility step is skipped after the
        // data update.
        if (refreshListView.findViewById(2131363610) == null) {
            return;
        }

        // The footer is hidden while the list shows an empty or error state
        if ((!data.contains(ComicDetailAndCommentsToCommentItemViewTransformer.COMMENT_IS_GOV_EMPTY) &&
                !data.contains(ComicDetailAndCommentsToCommentItemViewTransformer.COMMENT_NOT_ALLOW) &&
                !data.contains(ComicDetailAndCommentsToCommentItemViewTransformer.LOADING_COMMENT_ERROR) &&
                !data.contains(ComicDetailAndCommentsToCommentItemViewTransformer.EMPTY_COMMENT))) {
            // The contains checks use equals. For example, data holding EMPTY_COMMENT makes the
            // view GONE, while a list of ordinary comments and dividers makes it VISIBLE.
            refreshListView.findViewById(2131363610).setVisibility(View.VISIBLE);
        } else {
            refreshListView.findViewById(2131363610).setVisibility(View.GONE);
        }
    }

    /**
     * Two entries count as the same item only when they are the same object reference, and only
     * then is content compared with equals. A fresh but equal object is therefore treated as a
     * different item. The old item must be non-null for the equals call.
     */
    public static class DiffCallBack extends CommonDiffCallBack<Object> {
        public DiffCallBack(List<Object> oldDataList, List<Object> newDataList) {
            super(oldDataList, newDataList);
        }

        @Override
        public boolean isItemTheSame(Object oldItem, Object newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean isContentTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }
    }

    @Override
    public int getUserItemCount() {
        return dataList.size();
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void resetList(List<Object> viewList, boolean moveToSafeState) {

    }

    @Override
    public void appendMoreCommentsToFirstSection(boolean notify) {
        // Loading more into the first section asks the presenter for more of the user's own
        // comments. The notify flag is not consulted.
        presenter.fetchMoreMyComments();
    }

    @Override
    public void appendMoreCommentsToSecondSection(boolean notify) {

    }

    @Override
    public void fetchComments(boolean notify) {
        // A full refetch uses the same presenter call as the fragment's empty-view click.
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public long getUserItemId(int position) {
        // A row holding a Comment uses its id's hashCode, widened to long. Other CommentViewItem
        // rows use their type, so a divider of type 18 gets id 18. Any other object gets 1.
        Object item = dataList.get(position);
        if (item instanceof CommentViewItem) {
            CommentViewItem commentViewItem = (CommentViewItem) item;
            if (commentViewItem.data instanceof Comment) {
                return ((Comment) commentViewItem.data).id.hashCode();
            }
            return commentViewItem.type;
        }
        return 1;
    }

    @Override
    public int getUserItemViewType(int position) {
        // Mirrors getUserItemId: the CommentViewItem's type is used directly, and any other object
        // maps to 1, which falls to the BaseHolder branch.
        final Object item = dataList.get(position);
        if (item instanceof CommentViewItem) {
            return ((CommentViewItem) item).type;
        }
        return 1;
    }

    public void setRefreshListView(RefreshRecyclerView refreshListView) {
        this.refreshListView = refreshListView;
    }
}
