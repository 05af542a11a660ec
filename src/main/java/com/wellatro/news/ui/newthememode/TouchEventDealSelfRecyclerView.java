package com.wellatro.news.ui.newthememode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list inside a vertical one that keeps its own drags: while the user drags it
 * sideways its parents may not take the touch. When the list is dragged on past its last item,
 * the listener is told how far the last item's right edge now stands from the list's right edge.
 */
public class TouchEventDealSelfRecyclerView extends RecyclerView {

    public interface OnLastItemVisibleListener {
        /**
         * @param event                     the touch event of the drag
         * @param itemRightMarginScreen     the gap between the last item's right edge and the
         *                                  list's right edge now
         * @param lastItemRightMarginScreen the same gap at the previous event
         */
        void onLastItemVisible(MotionEvent event, int itemRightMarginScreen, int lastItemRightMarginScreen);
    }

    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    private float mDownX;
    private float mDownY;
    private int mLastRightMargin;

    public TouchEventDealSelfRecyclerView(Context context) {
        super(context);
    }

    public TouchEventDealSelfRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchEventDealSelfRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        mOnLastItemVisibleListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastRightMargin = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A mostly vertical move goes back to the parents.
                if (Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean handled = super.onTouchEvent(e);
        notifyLastItemVisible(e);
        return handled;
    }

    private void notifyLastItemVisible(MotionEvent e) {
        if (mOnLastItemVisibleListener == null || getAdapter() == null || getChildCount() == 0) {
            return;
        }
        View lastChild = getChildAt(getChildCount() - 1);
        if (getChildAdapterPosition(lastChild) != getAdapter().getItemCount() - 1) {
            return;
        }
        int rightMargin = getWidth() - getPaddingRight() - lastChild.getRight();
        mOnLastItemVisibleListener.onLastItemVisible(e, rightMargin, mLastRightMargin);
        mLastRightMargin = rightMargin;
    }
}
