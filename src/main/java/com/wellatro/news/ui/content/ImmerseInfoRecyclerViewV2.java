package com.wellatro.news.ui.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import java.util.HashMap;
import java.util.Map;

/**
 * The list of the immersive video screen, as the news list that its adapter and the exposure
 * report read (positions from its linear layout manager, no header rows).
 */
public class ImmerseInfoRecyclerViewV2 extends YdRecyclerView implements INewsListV2 {

    private final Map<INewsListV2.OnScrollListener, RecyclerView.OnScrollListener> scrollListeners = new HashMap<>();

    public ImmerseInfoRecyclerViewV2(Context context) {
        super(context);
    }

    public ImmerseInfoRecyclerViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImmerseInfoRecyclerViewV2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void scrollToTop() {
        scrollToPosition(0);
    }

    @Override
    public void disableOverScroll() {
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void addOnScrollListener(final INewsListV2.OnScrollListener onScrollListener) {
        if (onScrollListener == null || scrollListeners.containsKey(onScrollListener)) {
            return;
        }
        RecyclerView.OnScrollListener wrapper = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                onScrollListener.onScrollStateChanged(ImmerseInfoRecyclerViewV2.this, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int first = getFirstVisiblePos();
                int last = getLastVisiblePos();
                int total = getAdapter() == null ? 0 : getAdapter().getItemCount();
                onScrollListener.onScroll(ImmerseInfoRecyclerViewV2.this, first, last - first + 1, total, dx, dy);
            }
        };
        scrollListeners.put(onScrollListener, wrapper);
        addOnScrollListener(wrapper);
    }

    @Override
    public void removeOnScrollListener(INewsListV2.OnScrollListener onScrollListener) {
        RecyclerView.OnScrollListener wrapper = scrollListeners.remove(onScrollListener);
        if (wrapper != null) {
            removeOnScrollListener(wrapper);
        }
    }

    @Override
    public void smoothScrollToPositionFromTop(int position, int pixelOffset) {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, pixelOffset);
        } else {
            smoothScrollToPosition(position);
        }
    }

    @Override
    public int getFirstVisiblePos() {
        return getLayoutManager() instanceof LinearLayoutManager
                ? ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition() : -1;
    }

    @Override
    public int getLastVisiblePos() {
        return getLayoutManager() instanceof LinearLayoutManager
                ? ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() : -1;
    }

    @Override
    public int getHeaderCounts() {
        return 0;
    }
}
