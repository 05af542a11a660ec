/*
 * A RecyclerView that shows an article's content list and its comments through a
 * NewsContentListAdapter, and can scroll to a given comment. init stores the activity, which
 * setNewsData then passes to a new adapter along with the card, so init must run first.
 * setPresenter and setNewsData each forward the presenter to the adapter, so either order works.
 * Most other calls go to the adapter when one exists. setPresenter also registers a scroll
 * listener that refreshes the display list once scrolling stops. The visible-position getters
 * handle linear and staggered layout managers.
 */
package com.wellatro.news.ui.widgets.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellatro.news.R;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.comment.datasource.CommentDataSourceFactory;
import com.wellatro.news.ui.comment.utils.UpdatableView;
import com.wellatro.news.ui.content.YdRecyclerView;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newsmain.NewsRelatedContract;
import com.wellatro.news.util.DensityUtil;

import java.util.List;

public class CommentRecyclerView extends YdRecyclerView implements UpdatableView, NewsRelatedContract.View, INewsListV2 {
    public static final String TAG = CommentRecyclerView.class.getSimpleName();
    public static int MAX_COMMENT_COUNT = 2000;
    private HipuBasedCommentActivity mActivity;
    public NewsContentListAdapter adapter;
    public Card mCard;

    public CommentRecyclerView(Context context) {
        super(context);
    }

    public CommentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CommentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNewsAdapter(INewsAdapter mAdapter) {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void disableOverScroll() {

    }

    @Override
    public int getHeaderCounts() {
        return 0;
    }

    @Override
    public void loadJs(String s) {

    }

    public void init(HipuBasedCommentActivity activity, Card.PageType pageType) {
        this.mActivity = activity;
        setItemAnimator(new DefaultItemAnimator() {
            @Override
            public void onAnimationFinished(RecyclerView.ViewHolder viewHolder) {
                super.onAnimationFinished(viewHolder);
            }
        });
    }

    public void setNewsData(Card card, String channelId, boolean isFromPush) {
        mCard = card;
        // Replaces any earlier adapter; mActivity comes from init, and mPresenter stays null here
        // until setPresenter has been called.
        adapter = new NewsContentListAdapter(mActivity, this, CommentDataSourceFactory.create(1), card.getPageType());
        adapter.init(card.id, channelId, isFromPush, card.showGifEmotion);
        adapter.setPresenter(mPresenter);
        setAdapter(adapter);
    }

    public void adjustTopMargin(Card.PageType oldPageType, Card.PageType newPageType) {
        // Only a change into or out of Video moves the margin; a switch between two non-Video
        // types, or to the same type, leaves the layout untouched.
        if (oldPageType != newPageType && (oldPageType == Card.PageType.Video || newPageType == Card.PageType.Video)) {
            ViewGroup.MarginLayoutParams lp;
            int margin = 0;
            if (newPageType == Card.PageType.Video) {
                // Example: a 1080 px wide screen gives 1080 × 0.5625 = 607.5; minus a 144 px bar
                // that is 463.5, truncated to 463. When leaving Video the margin stays 0.
                margin = (int) (DensityUtil.getScreenWidth() * 0.5625f - getResources().getDimension(R.dimen.detail_video_top_bar));
            }
            ViewParent vp = getParent();
            // Nothing changes while the view has no parent view.
            if (vp instanceof View) {
                // This view's own params are updated; a LinearLayout or FrameLayout parent gives
                // MarginLayoutParams. The updated params are then applied back to this view.
                lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
                lp.topMargin = margin;
                setLayoutParams(lp);
            }
        }
    }

    public void scrollToComment() {
        if (adapter == null) return;
        // -1 means the adapter reports no comment; offset 0 puts that row flush with the top, and
        // only linear layout managers scroll.
        int cmtIdx = adapter.getFirstCommentPosition();
        if (cmtIdx != -1) {
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(cmtIdx, 0);
            }
        }
    }

    public void scrollToFirstComment() {
        if (adapter == null) return;
        // The adapter is asked for the index of 16; -1 means none was found, and nothing scrolls.
        final int cmtIdx = adapter.indexOf(16);
        if (cmtIdx != -1) {
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(cmtIdx > 1 ? cmtIdx - 1 : 0, 0);
                // After 1500 ms the target row is rebound with notifyItemChanged; any exception
                // thrown at that point is dropped.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            adapter.notifyItemChanged(cmtIdx);
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                }, 1500);
            }
        }
    }

    public void scrollTo(final Comment comment) {
        // Falls back to the attached adapter when the field is unset, as when an adapter was
        // attached without setNewsData.
        NewsContentListAdapter newsAdapter = adapter;
        if (newsAdapter == null) {
            if (getAdapter() instanceof NewsContentListAdapter) {
                newsAdapter = (NewsContentListAdapter) getAdapter();
            }
        }
        if (newsAdapter == null) return;
        // A reply is located by its root comment, so the scroll lands on the thread's top comment
        // rather than on the reply.
        final int cmtIdx = newsAdapter.indexOfComment(comment.root != null ? comment.root : comment);
        if (cmtIdx != -1) {
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(cmtIdx > 1 ? cmtIdx - 1 : 0, 0);
                // Copied to a final local because the anonymous Runnable can only capture
                // effectively final variables, and newsAdapter is reassigned above.
                final NewsContentListAdapter finalNewsAdapter = newsAdapter;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            finalNewsAdapter.notifyItemChanged(cmtIdx);
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                }, 1500);
            }
        }
    }

    public void addLatestComment(Comment comment) {
        // Reads the attached adapter, not the field; any adapter of another type is ignored.
        if (getAdapter() instanceof NewsContentListAdapter) {
            NewsContentListAdapter nAdapter = (NewsContentListAdapter) getAdapter();
            nAdapter.addLatestComment(comment);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        Adapter rAdapter = getAdapter();
        if (rAdapter != null && rAdapter instanceof NewsContentListAdapter) {
            NewsContentListAdapter cAdapter = (NewsContentListAdapter) rAdapter;
            cAdapter.updateDisplayList();
        }
    }

    public void onResume() {
        if (adapter != null) {
            adapter.onResume();
        }
    }

    public void onDestroy() {
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    /**
     * Takes effect only once setPresenter registers it. The adapter holds back display-list
     * rebuilds while the user scrolls and applies them when the list comes to rest.
     */
    private final RecyclerView.OnScrollListener mInternelOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == SCROLL_STATE_IDLE) {  // 静止态监听
                if (adapter != null && adapter.needUpdateInIdle()) {  // 静止时更新，滚动时不更新
                    adapter.updateDisplayList();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    public void addOnScrollListener(INewsListV2.OnScrollListener l) {

    }

    @Override
    public void removeOnScrollListener(INewsListV2.OnScrollListener l) {

    }

    private NewsRelatedContract.Presenter mPresenter;

    @Override
    public void setPresenter(NewsRelatedContract.Presenter presenter) {
        mPresenter = presenter;
        if (null != adapter) {
            adapter.setPresenter(mPresenter);
        }
        // Resolves to RecyclerView's overload because the argument is a
        // RecyclerView.OnScrollListener, not the INewsListV2 listener type taken by the override
        // above.
        addOnScrollListener(mInternelOnScrollListener);
    }

    @Override
    public boolean isAlive() {
        // Reports alive while no adapter exists yet; otherwise the adapter decides.
        return adapter == null || adapter.isAlive();
    }

    @Override
    public void updateRelated(List<CommentViewItem<Card>> relatedData) {
        if (null != adapter) {
            adapter.updateRelated(relatedData);
        }
    }

    @Override
    public int getFirstVisiblePos() {
        // -1 is returned for any other layout manager or none; LinearLayoutManager also gives -1
        // when no item is visible.
        int firstPos = -1;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            firstPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager slm = (StaggeredGridLayoutManager) layoutManager;
            final int spanCount = slm.getSpanCount();
            int[] pos = new int[spanCount];
            slm.findFirstVisibleItemPositions(pos);
            // For staggered layouts the first span's entry is taken; the array needs one slot per
            // span.
            firstPos = pos[0];
        }
        return firstPos;
    }

    @Override
    public int getLastVisiblePos() {
        int lastPos = -1;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            lastPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager slm = (StaggeredGridLayoutManager) layoutManager;
            final int spanCount = slm.getSpanCount();
            int[] pos = new int[spanCount];
            slm.findLastVisibleItemPositions(pos);
            // The last span's entry is taken, the counterpart of pos[0] in getFirstVisiblePos.
            lastPos = pos[spanCount - 1];
        }
        return lastPos;
    }

    @Override
    public void smoothScrollToPositionFromTop(int position, int offset) {

    }
}
