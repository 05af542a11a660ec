package com.wellatro.news.scroll;

import android.content.Context;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ImageLoaderMgr;

/**
 * Pauses the image loads of a list while it is dragged (pauseOnScroll) or flung (pauseOnFling),
 * and resumes them once it stands still, so scrolling stays smooth. Serves both ListView and
 * RecyclerView.
 */
public class PauseOnScrollListener extends RecyclerView.OnScrollListener implements AbsListView.OnScrollListener {
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        boolean pause = scrollState == SCROLL_STATE_TOUCH_SCROLL ? pauseOnScroll
                : scrollState == SCROLL_STATE_FLING && pauseOnFling;
        update(view.getContext(), scrollState == SCROLL_STATE_IDLE, pause);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        boolean pause = newState == RecyclerView.SCROLL_STATE_DRAGGING ? pauseOnScroll
                : newState == RecyclerView.SCROLL_STATE_SETTLING && pauseOnFling;
        update(recyclerView.getContext(), newState == RecyclerView.SCROLL_STATE_IDLE, pause);
    }

    private static void update(Context context, boolean idle, boolean pause) {
        if (idle) {
            ImageLoaderMgr.getInstance().resumeAllRequests(context);
        } else if (pause) {
            ImageLoaderMgr.getInstance().pauseAllRequests(context);
        }
    }
}
