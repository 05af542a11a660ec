// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, not served by any registry):
// a working pull-down-to-refresh container with the members the app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that refreshes when pulled down. */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {
    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context, attrs);
    }

    /** Shows emptyView in place of the list while the adapter has no items. */
    public void addEmptyView(final View emptyView) {
        if (emptyView == null) {
            return;
        }
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        addView(emptyView, indexOfChild(getRefreshableView()) + 1,
                new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        final RecyclerView list = getRefreshableView();
        list.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            boolean empty = adapter == null || adapter.getItemCount() == 0;
            int emptyVisibility = empty ? VISIBLE : GONE;
            if (emptyView.getVisibility() != emptyVisibility) {
                emptyView.setVisibility(emptyVisibility);
                list.setVisibility(empty ? GONE : VISIBLE);
            }
        });
    }

    @Override
    protected boolean isReadyForPullStart() {
        return !getRefreshableView().canScrollVertically(-1);
    }
}
