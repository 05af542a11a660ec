/*
 * Linear layout manager for YdRecyclerView that reports over-scroll and scroll-offset queries to
 * optional listeners, and smooth-scrolls targets to the top. scrollVerticallyBy compares the
 * requested and actual distance, and passes any remainder to the OverScrollListener with a signed,
 * adjusted velocity. smoothScrollToPosition uses TopSnappedSmoothScroller, which aligns the
 * target's top edge with the list top and overshoots its interim search scroll by 20%.
 */
package com.wellatro.news.ui.content;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SafeLinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.OverScrollListener;

public class YdLinearLayoutManager extends SafeLinearLayoutManager {
    public OverScrollListener<YdLinearLayoutManager> mOverScroller = null;
    public OnComputeVerticalScrollOffset mOnComputeScroll = null;
    public YdRecyclerView mRecyclerView;

    /**
     * Scaled fling limits read once from ViewConfiguration at construction; this class exposes
     * them but does not read them itself.
     */
    public int mMinimumVelocity;
    public int mMaximumVelocity;


    public YdLinearLayoutManager(Context context, @NonNull YdRecyclerView recyclerView) {
        super(context);
        mRecyclerView = recyclerView;
        ViewConfiguration configuration = ViewConfiguration.get(recyclerView.getContext());
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // The part of dy the list could not consume: asking for 300 px with 120 px left gives 180.
        int overScroll = dy - scrolled;
        if (overScroll != 0 && mOverScroller != null) {
            int velocity = mRecyclerView.getCurrVelocity();
            // Velocity takes the sign of the overscroll, so it is negative when the list runs past
            // its top.
            velocity = overScroll < 0 ? -velocity : velocity;
            velocity = VelocityHelper.adjustVelocity(mRecyclerView.getContext(), velocity);
            mOverScroller.onOverScrolled(this, scrolled, true, dy, 0, velocity);
        }

        return scrolled;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return super.computeVerticalScrollExtent(state);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (mOnComputeScroll != null) {
            // Notifies the listener on every offset query, before the offset is computed.
            mOnComputeScroll.onCompute();
        }
        return super.computeVerticalScrollOffset(state);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return super.computeVerticalScrollRange(state);
    }

    public void setOverScroller(OverScrollListener<YdLinearLayoutManager> overScrollListener) {
        // A null listener is ignored, so this setter cannot remove the listener.
        if (overScrollListener != null) {
            mOverScroller = overScrollListener;
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static class TopSnappedSmoothScroller extends LinearSmoothScroller {

        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }


        @Override
        public void onTargetFound(View targetView, RecyclerView.State state, Action action) {
            int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
            // -1 is SNAP_TO_START, so the target's top aligns with the list top whichever way the
            // list scrolls.
            int dy = calculateDyToMakeVisible(targetView,  -1);
            int distance = (int) Math.sqrt(dx * dx + dy * dy);
            final int time = calculateTimeForDeceleration(distance);
            // A zero time means the target is already in place, so the action is left unchanged.
            if (time > 0) {
                action.update(-dx, -dy, time, action.getInterpolator());
            }
        }


        @Override
        public void updateActionForInterimTarget(Action action) {
            // find an interim target close to the target position
            PointF scrollVector = computeScrollVectorForPosition(getTargetPosition());
            // No direction can be computed, so the list jumps straight to the target and the
            // scroll stops.
            if (scrollVector == null || (scrollVector.x == 0 && scrollVector.y == 0)) {
                final int target = getTargetPosition();
                action.jumpTo(target);
                stop();
                return;
            }
            normalize(scrollVector);
            mTargetVector = scrollVector;
            // Aims 10000 px along the unit direction, then scrolls 1.2 times that distance and
            // time, so the target is likely to be laid out before the interim scroll ends.
            mInterimTargetDx = (int) (scrollVector.x * 10000f);
            mInterimTargetDy = (int) (scrollVector.y * 10000f);
            int time = calculateTimeForScrolling(10000);
            action.update((int) (mInterimTargetDx * 1.2f), (int) (mInterimTargetDy * 1.2f),
                    (int) (time * 1.2f), action.getInterpolator());
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    public interface OnComputeVerticalScrollOffset {
        void onCompute();
    }

    /**
     * Unlike setOverScroller, this setter accepts null, which removes the callback.
     */
    public void setOnComputeVerticalScrollOffset(OnComputeVerticalScrollOffset onComputeVerticalScrollOffset) {
        this.mOnComputeScroll = onComputeVerticalScrollOffset;
    }
}
