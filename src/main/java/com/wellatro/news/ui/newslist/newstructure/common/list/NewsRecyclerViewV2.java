/*
 * Adapts a footer-capable RecyclerView to the shared list contract. One RecyclerView scroll
 * listener, added at construction, derives first visible position, visible count and total count
 * for each contract listener and forwards them with the raw dx and dy. Adapter, layout manager,
 * animator and decoration arrive through the injected setters after construction. Scroll callbacks
 * read the adapter and the layout manager, so both must be set before the list scrolls.
 */
package com.wellatro.news.ui.newslist.newstructure.common.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;
import com.wellatro.news.scroll.PauseOnScrollListener;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.refreshlayout.content.RefreshWithFooterRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * scrollToPosition, smoothScrollToPosition, getChildAt and getChildCount of the contract come from
 * RecyclerView and ViewGroup.
 */
@RefreshScope
public class NewsRecyclerViewV2 extends RefreshWithFooterRecyclerView implements INewsListV2 {
    public List<INewsListV2.OnScrollListener> onScrollListeners;
    /**
     * Set on every finger lift and cleared in onScrolled when a single step has dy above 20. For
     * example, dy 25 clears it and dy 15 does not.
     */
    public boolean isTouch;

    @Inject
    public NewsRecyclerViewV2(Context context) {
        super(context);
        init();
    }

    public NewsRecyclerViewV2(Context mContext, @Nullable AttributeSet attrs) {
        super(mContext, attrs);
        init();
    }

    public NewsRecyclerViewV2(Context mContext, @Nullable AttributeSet attrs, int defStyle) {
        super(mContext, attrs, defStyle);
        init();
    }

    public void init() {
        setAnimationCacheEnabled(false);
        setBackgroundResource(0);
        setDrawingCacheBackgroundColor(0);
        setFocusable(true);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    isTouch = true;
                }
                // Returning false leaves the event unconsumed, so RecyclerView still handles the
                // touch and scrolls.
                return false;
            }
        });


        addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 在滑动状态的改变时更新红包的状态
                RedEnvelopeManager.Companion.getInstance().postEventBus(getContext());

                // RecyclerView's idle, dragging and settling values 0, 1 and 2 pass through
                // unchanged. They equal the AbsListView idle, touch-scroll and fling values, so
                // contract listeners see one scale from both widgets.
                if(onScrollListeners != null && onScrollListeners.size() > 0){
                    for (int i = onScrollListeners.size() - 1; i >= 0; --i) {
                        INewsListV2.OnScrollListener onScrollListener = onScrollListeners.get(i);
                        onScrollListener.onScrollStateChanged(NewsRecyclerViewV2.this,newState);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if(onScrollListeners != null){
                    for (int i = onScrollListeners.size() - 1; i >= 0; --i) {
                        INewsListV2.OnScrollListener onScrollListener = onScrollListeners.get(i);
                        // Positions are recomputed inside the loop, once per listener, from the
                        // current layout manager.
                        int firstVisiblePos = getFirstVisiblePos();
                        int lastVisiblePos = getLastVisiblePos();
                        // An adapter must be set before scrolling, since getAdapter() is used here
                        // without a null check.
                        int totalItemCount = getAdapter().getItemCount();
                        // lastVisiblePos now holds the visible item count; both positions 0 count as none
                        if (firstVisiblePos == 0 && lastVisiblePos == 0) {
                            lastVisiblePos = 0;
                        } else {
                            // For example, first 3 and last 7 give 7 - 3 + 1 = 5 visible items.
                            lastVisiblePos = lastVisiblePos - firstVisiblePos + 1;
                        }

                        onScrollListener.onScroll(NewsRecyclerViewV2.this,
                                firstVisiblePos, lastVisiblePos,
                                totalItemCount,dx,dy);
                    }
                }

                // Only dy is checked, so horizontal movement never clears the flag.
                if(isTouch && dy > 20){
                    isTouch = false;
                }
            }
        });


        // Goes into the contract list, so it receives the derived positions and the dx/dy deltas
        // through the dispatcher above.
        addOnScrollListener(new PauseOnScrollListenerRecyclerViewWrapper(
                new PauseOnScrollListener(false,true)));
    }

    @Override
    public void addOnScrollListener(INewsListV2.OnScrollListener onScrollListener) {
        if (onScrollListeners == null) {
            onScrollListeners = new ArrayList<>();
        }
        onScrollListeners.add(onScrollListener);
    }

    @Override
    public void removeOnScrollListener(INewsListV2.OnScrollListener onScrollListener) {
        if (onScrollListeners != null) {
            onScrollListeners.remove(onScrollListener);
        }
    }

    @Override
    public void smoothScrollToPositionFromTop(int position, int pixelOffset) {
        // Jumps so the item's top sits pixelOffset from the top, with no animation despite the
        // name. Nothing happens unless the layout manager is a LinearLayoutManager, which includes
        // GridLayoutManager.
        LayoutManager manager = getLayoutManager();
        if(manager instanceof LinearLayoutManager){
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position,pixelOffset);
        }
    }

    @Override
    public int getFirstVisiblePos() {
        LayoutManager manager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grid managers are handled by this
        // first branch.
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        } else if (manager instanceof GridLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // For staggered grids, the first span's entry stands for the first visible position.
            // Any other kind of manager yields -1.
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) manager;
            int[] firstPositions = new int[staggeredManager.getSpanCount()];
            staggeredManager.findFirstVisibleItemPositions(firstPositions);
            return firstPositions[0];
        }
        return -1;
    }
    @Override
    public int getLastVisiblePos() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof GridLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) manager;
            int count = staggeredManager.getSpanCount();
            int[] lastPos = new int[count];
            staggeredManager.findLastVisibleItemPositions(lastPos);
            // Takes the last span's entry as the last visible position.
            return lastPos[count - 1];
        }
        return -1;
    }

    @Inject
    public void setNewsAdapter(INewsAdapter mAdapter) {
        // The adapter must also extend RecyclerView.Adapter, or the cast throws
        // ClassCastException.
        setAdapter((RecyclerView.Adapter) mAdapter);
        mAdapter.setNewsListView(this);
    }

    @Inject
    public void setNewsLayoutManager(LayoutManager layoutManager) {
        setLayoutManager(layoutManager);
    }

    @Inject
    public void setNewsItemAnimator(@Nullable ItemAnimator itemAnimator) {
        // Null is passed through, which turns off item animations.
        setItemAnimator(itemAnimator);
    }


    @Inject
    public void addNewsItemDecoration(@Nullable ItemDecoration itemDecoration) {
        if (itemDecoration != null) {
            addItemDecoration(itemDecoration);
        }
    }

    @Override
    public void disableOverScroll() {
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void scrollToTop() {
        // Jumps without animation. It throws NullPointerException if no layout manager has been
        // set.
        getLayoutManager().scrollToPosition(0);
    }

    @Override
    public int getHeaderCounts() {
        // Always 0, because this form adds no header views.
        return 0;
    }

    @Override
    public View getView() {
        return this;
    }
}
