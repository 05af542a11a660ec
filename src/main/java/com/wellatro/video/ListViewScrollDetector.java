package com.wellatro.video;

import android.view.View;
import android.widget.AbsListView;

import androidx.core.widget.YdScrollContentLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;

import java.util.Hashtable;
import java.util.Map;

/**
 * The Listview Scroll detector to detect the scrolling state of the list view. 可检测ListView 的滚动方向，以及屏幕的滚动方向
 *
 */
public abstract class ListViewScrollDetector extends RecyclerView.OnScrollListener implements AbsListView.OnScrollListener, YdScrollContentLayout.ScrollListener {

    public static final String TAG = ListViewScrollDetector.class.getSimpleName();
    /**
     * Height recorded for each adapter position, filled in when that item is the first visible
     * child. Being a Hashtable, each single get and put is synchronized.
     */
    public final Map<Integer, Integer> listViewItemHeights = new Hashtable<>();
    /**
     * 向上滚动为正值，向下滚动为负值
     */
    public int mScrollDeltaY;
    /**
     * Last known vertical offset. onScroll and onScrollChanged update it; onScrolled does not.
     */
    public int scrollY;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        printLog("onScroll: ");
        beforeScroll();
        View c = view.getChildAt(0);
        calculateScroll(c, view.getFirstVisiblePosition());
        afterScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 暂时无用
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        printLog("onScrolled: ");
        beforeScroll();
        // A dy of zero calls neither direction callback.
        if (dy > 0) {
            onScrollUp();
        } else if (dy < 0) {
            onScrollDown();
        }
        afterScroll();
    }

    @Override
    public void onScrollStateChanged(int newState) {
        // 暂时无用
    }

    public final void calculateScroll(View c, int firstVisiblePosition) {
        // When there is no child, scrollY and mScrollDeltaY keep their previous values.
        if (c != null) {
            int oldScrollY = scrollY;
            // Starts from how far the first visible child sits above the top edge.
            scrollY = -c.getTop();
            listViewItemHeights.put(firstVisiblePosition, c.getHeight());
            // Adds the recorded heights of all earlier positions; a position never seen first
            // counts as zero. Example: child top -30, positions 0 and 1 recorded as 200 and 150,
            // first visible 2, so scrollY is 30 + 200 + 150 = 380.
            for (int i = 0; i < firstVisiblePosition; i++) {
                if (listViewItemHeights.get(i) != null) {
                    scrollY += listViewItemHeights.get(i);
                }
            }
            // Positive when the content moved up, the same sign rule as dy in onScrolled.
            mScrollDeltaY = scrollY - oldScrollY;
            if (mScrollDeltaY > 0) {
                onScrollUp();
            } else if (mScrollDeltaY < 0) {
                onScrollDown();
            }
        }
    }

    /**
     * any actions when listview or recyclerview will scroll will contents up.
     * will not called when listview or recyclerview will scroll with contents down
     */
    public abstract void onScrollUp();

    /**
     * any actions when listview or recyclerview will scroll will contents down.
     * will not called when listview or recyclerview will scroll with contents up
     */
    public abstract void onScrollDown();

    /**
     * any actions that need prepare before ListView or RecyclerView scrolling
     */
    public abstract void beforeScroll();

    /**
     * any actions that need to clean up after ListView or RecyclerView scrolling
     */
    public abstract void afterScroll();

    @Override
    public void onScrollChanged(int scrollY) {
        printLog("onScrollChanged: ");
        beforeScroll();
        // The delta must be taken before scrollY is overwritten below.
        mScrollDeltaY =  scrollY - this.scrollY;

        this.scrollY = scrollY;
        if (mScrollDeltaY > 0) {
            onScrollUp();
        } else if (mScrollDeltaY < 0) {
            onScrollDown();
        }
        afterScroll();
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent() {

    }

    public static void printLog(String msg) {
        // Logs only when the log level is 2 or lower.
        if (Log.getLogLevel() <= 2) {
            LogUtils.d(TAG, msg);
        }
    }
}
