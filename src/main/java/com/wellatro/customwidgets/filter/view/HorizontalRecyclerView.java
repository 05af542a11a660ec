/*
 * A horizontally scrolling RecyclerView that decides, on each move event, whether its parent may
 * take over the gesture. On ACTION_DOWN it records the touch point; on each ACTION_MOVE it
 * compares the distances from that point and either asks the parent not to intercept or allows it
 * again. The return value is always left to RecyclerView's own intercept logic.
 */
package com.wellatro.customwidgets.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向滚动的RecyclerView，处理与父容器之间的左右滑动冲突
 */
public class HorizontalRecyclerView extends RecyclerView{
    public float mLastMotionX; //手指所在点
    public float mLastMotionY; //手指所在点
    public int mTouchSlop; //最小滑动距离

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();

        if (parent != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastMotionX = ev.getX();
                    mLastMotionY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Distances are measured from the down point rather than the previous move,
                    // since the last position is only updated on ACTION_DOWN; the int cast drops
                    // fractional pixels.
                    int deltaX = (int) Math.abs(ev.getX() - mLastMotionX);
                    int deltaY = (int) Math.abs(ev.getY() - mLastMotionY);
                    boolean isXMove = deltaX > 0;
                    boolean isYMove = deltaY > mTouchSlop;
                    // Any horizontal movement keeps the gesture unless the vertical distance
                    // passes the slop and is more than twice the horizontal one; e.g. with deltaY
                    // 30 past the slop, deltaX 10 gives 10 < 15 so the parent may intercept, while
                    // deltaX 20 keeps it here.
                    if (isXMove){
                       // 明显的纵向滑动交给父容器处理，其余情况自己处理
                       if (isYMove && deltaX < deltaY * 0.5){
                           if (deltaY > deltaX) {
                               parent.requestDisallowInterceptTouchEvent(false);
                           }
                       }else {
                           parent.requestDisallowInterceptTouchEvent(true);
                       }
                    }else if (isYMove){
                        parent.requestDisallowInterceptTouchEvent(false);
                    }else if (deltaY == 0 && deltaX == 0){
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
