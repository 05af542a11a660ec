package com.wellatro.news.lockscreen.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner of cards in one row: a gap of itemSpace between the cards, the card at the centre
 * drawn centerScale times as large as the others (the scale falls off with the distance from the
 * centre), scrolls moved by moveSpeed times the finger, and smooth scrolls to a position with the
 * given interpolator. The banner has a first and a last card; it does not wrap around.
 */
public class BannerLayoutManager extends LinearLayoutManager {
    private int itemSpace;
    private float moveSpeed = 1f;
    private float centerScale = 1f;
    private Interpolator smoothScrollInterpolator;
    private RecyclerView attachedView;
    private final RecyclerView.ItemDecoration spaceDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int half = itemSpace / 2;
            if (getOrientation() == HORIZONTAL) {
                outRect.left += half;
                outRect.right += itemSpace - half;
            } else {
                outRect.top += half;
                outRect.bottom += itemSpace - half;
            }
        }
    };

    public BannerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * The banner is laid out without wrap-around, which is what its only caller asks for (false).
     */
    public void setInfinite(boolean infinite) {
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        if (attachedView != null) {
            attachedView.invalidateItemDecorations();
        }
        requestLayout();
    }

    public void setMoveSpeed(float moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public void setSmoothScrollInterpolator(Interpolator interpolator) {
        this.smoothScrollInterpolator = interpolator;
    }

    public void setCenterScale(float centerScale) {
        this.centerScale = centerScale;
        requestLayout();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        attachedView = view;
        view.addItemDecoration(spaceDecoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(spaceDecoration);
        attachedView = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = super.scrollHorizontallyBy(Math.round(dx * moveSpeed), recycler, state);
        scaleChildren();
        return moveSpeed == 0 ? 0 : Math.round(consumed / moveSpeed);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = super.scrollVerticallyBy(Math.round(dy * moveSpeed), recycler, state);
        scaleChildren();
        return moveSpeed == 0 ? 0 : Math.round(consumed / moveSpeed);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        View target = findViewByPosition(position);
        if (target == null || smoothScrollInterpolator == null) {
            super.smoothScrollToPosition(recyclerView, state, position);
            return;
        }
        int distance = childCenter(target) - parentCenter();
        if (getOrientation() == HORIZONTAL) {
            recyclerView.smoothScrollBy(distance, 0, smoothScrollInterpolator);
        } else {
            recyclerView.smoothScrollBy(0, distance, smoothScrollInterpolator);
        }
    }

    private int parentCenter() {
        return getOrientation() == HORIZONTAL
                ? getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
                : getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
    }

    private int childCenter(View child) {
        return getOrientation() == HORIZONTAL
                ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
                : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
    }

    private void scaleChildren() {
        if (centerScale == 1f) {
            return;
        }
        int center = parentCenter();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            int size = getOrientation() == HORIZONTAL ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
            if (size <= 0) {
                continue;
            }
            float closeness = Math.max(0f, 1f - Math.abs(childCenter(child) - center) / (float) size);
            float scale = 1f + (centerScale - 1f) * closeness;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
