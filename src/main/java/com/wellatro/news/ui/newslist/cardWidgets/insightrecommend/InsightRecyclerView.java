/*
 * Nested recycler view that decides, on every touch event, whether an enclosing NewsRecyclerViewV2
 * and RefreshLayout may intercept the gesture. It records the press point on ACTION_DOWN and sorts
 * each move into up, down, left or right by its angle from that point. It then finds both
 * ancestors by walking the view parents. It blocks their interception on the press and while it
 * can scroll itself, hands the gesture back at its own end on an upward move or at the top of both
 * lists on a downward one, and releases everything when the gesture ends.
 */
package com.wellatro.news.ui.newslist.cardWidgets.insightrecommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.refreshlayout.RefreshLayout;

public class InsightRecyclerView extends YdRecyclerView {

    private String TAG = "InsightRecyclerView";


    public InsightRecyclerView(Context context) {
        super(context);
    }

    public InsightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InsightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }


    /**
     * Threshold in degrees; a move counts as vertical or horizontal only when its angle from the
     * other axis is strictly above this, so an exact 45-degree diagonal matches neither.
     */
    private final float SLIDE_ANGLE = 45;

    /**
     * Press point from the last ACTION_DOWN; every later move is measured against it, not against
     * the previous move.
     */
    public float downX;
    public float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean backTop = false;
        boolean toTop = false;
        boolean backLeft = false;
        boolean backRight = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();

                float dx = Math.abs(moveX - downX);
                float dy = Math.abs(moveY - downY);

                double dis = Math.sqrt(dx * dx + dy * dy);

                // Angles in degrees from the rounded arcsine. Example: dx 3 and dy 4 give dis 5,
                // angleY round(53.13) = 53 and angleX round(36.87) = 37, so the move is vertical
                // only. If the finger has not moved, dis is 0, the division gives NaN and rounding
                // turns it into 0, so no direction is set.
                int angleY = Math.round((float) (Math.asin(dy / dis) / Math.PI * 180));
                int angleX = Math.round((float) (Math.asin(dx / dis) / Math.PI * 180));

                boolean verticalMove = angleY > SLIDE_ANGLE;
                boolean holizontalMove = angleX > SLIDE_ANGLE;

                // Screen y grows downward, so a smaller y means the finger moved up; these flags
                // stay false for every event other than ACTION_MOVE.
                toTop = moveY < downY && verticalMove;
                backTop = moveY > downY && verticalMove;

                backLeft = moveX < downX && holizontalMove;
                backRight = moveX > downX && holizontalMove;

                if (toTop) {

                    LogUtils.d(TAG, "向上滑动");

                } else if (backTop) {

                    LogUtils.d(TAG, "向下滑动");

                } else if (backLeft) {

                    LogUtils.d(TAG, "向左边滑动");

                } else if (backRight) {
                    LogUtils.d(TAG, "向右边滑动");

                }

                break;
            default:
                break;
        }


        // The ancestors are looked up again on each event; either reference stays null when the
        // walk runs out of parents without finding that type.
        ViewParent target = getParent();
        NewsRecyclerViewV2 mRecyclerViewV2 = null;

        while (!(target instanceof NewsRecyclerViewV2)) {

            if (target != null) {
                target = target.getParent();
                if (target instanceof NewsRecyclerViewV2) {
                    mRecyclerViewV2 = (NewsRecyclerViewV2) target;
                    break;
                }
            } else {

                break;
            }

        }

        RefreshLayout refreshLayout = null;

        target = getParent();
        while (!(target instanceof RefreshLayout)) {

            if (target != null) {
                target = target.getParent();
                if (target instanceof RefreshLayout) {
                    refreshLayout = (RefreshLayout) target;

                    break;
                }
            } else {

                break;
            }
        }

        // On the press, claim the whole gesture before any direction is known.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            if (refreshLayout != null) {
                refreshLayout.requestDisallowInterceptTouchEvent(true);

            }

            if (mRecyclerViewV2 != null) {
                mRecyclerViewV2.requestDisallowInterceptTouchEvent(true);
            }


        }

        // 只要手指在上下移动，就禁用掉RefreshLayout和NewsRecycleView的滑动事件
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {

            // 向下滑动且自身与父列表都已到顶部时，交还拦截并允许下拉刷新
            if (backTop && !this.canScrollVertically(-1) && mRecyclerViewV2 != null && !mRecyclerViewV2.canScrollVertically(-1)) {

                mRecyclerViewV2.requestDisallowInterceptTouchEvent(false);
                if (refreshLayout != null) {
                    refreshLayout.requestDisallowInterceptTouchEvent(false);
                    refreshLayout.setAllowPullToRefresh(true);
                }

                // Returning here skips the block below, which would disallow interception again
                // and turn pull-to-refresh back off.
                return super.dispatchTouchEvent(ev);

            }
            // 向上滑动且自身已滑到底部时，交还父列表的拦截事件
            if (!this.canScrollVertically(1) && toTop) {

                // Only the outer list is released here; the refresh layout keeps the disallow
                // request made earlier in the gesture.
                if (mRecyclerViewV2 != null) {
                    mRecyclerViewV2.requestDisallowInterceptTouchEvent(false);
                }

                return super.dispatchTouchEvent(ev);
            }

            // 自己能滑动的时候，禁用父类的拦截事件
            if (mRecyclerViewV2 != null) {
                // Reached for every other move, including horizontal ones and moves too short to
                // classify.
                mRecyclerViewV2.requestDisallowInterceptTouchEvent(true);
            }
            if (refreshLayout != null) {
                refreshLayout.requestDisallowInterceptTouchEvent(true);
                refreshLayout.setAllowPullToRefresh(false);
            }

        }

        // Gesture ended (finger lifted or cancelled): give interception back and re-enable
        // pull-to-refresh for the next gesture.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {

            if (mRecyclerViewV2 != null) {
                mRecyclerViewV2.requestDisallowInterceptTouchEvent(false);
            }
            if (refreshLayout != null) {
                refreshLayout.requestDisallowInterceptTouchEvent(false);
                refreshLayout.setAllowPullToRefresh(true);
            }

        }


        // Every path ends with normal dispatch, so this view still scrolls; only its ancestors'
        // right to intercept is changed.
        return super.dispatchTouchEvent(ev);
    }
}
