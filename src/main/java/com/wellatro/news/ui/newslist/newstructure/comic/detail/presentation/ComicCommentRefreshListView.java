/*
 * RecyclerView for the comic comment list. It receives its decoration and adapter through injected
 * methods and forwards newly posted comments to ComicCommentPresenter. setCommentPresenter must be
 * called before addLatestComment, which otherwise throws on the null presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Comment;
import com.wellatro.news.ui.comment.utils.UpdatableView;
import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

@RefreshScope
public class ComicCommentRefreshListView extends RefreshRecyclerView implements IRefreshList, UpdatableView {

    public ComicCommentPresenter commentPresenter;

    @Inject
    public ComicCommentRefreshListView(Context context) {
        this(context, null);
    }

    public ComicCommentRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComicCommentRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the three-argument constructor, which the other two chain into, so every
        // construction path gets a linear layout.
        setLayoutManager(new CrashCatcherLinearLayoutManager(getContext()));
    }

    @Inject
    public void getDecoration(ComicCommentItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    @Inject
    public void setRefreshAdapter(ComicCommentAdapter adapter) {
        setAdapter(adapter);
    }

    public void setCommentPresenter(ComicCommentPresenter commentPresenter) {
        this.commentPresenter = commentPresenter;
        // The helper is null when the activity was finishing during ComicCommentPresenter.setView.
        // In that case this view is never linked to a helper.
        if (commentPresenter.getCommentHelper() != null) {
            commentPresenter.getCommentHelper().setCommentListView(this);
        }
    }

    @Override
    public void addLatestComment(Comment comment) {
        commentPresenter.addLatestMyComment(comment);
    }

    @Override
    public void notifyDataSetChanged() {
        getAdapter().notifyDataSetChanged();
    }
}
