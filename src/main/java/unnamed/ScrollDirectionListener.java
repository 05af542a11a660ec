/*
 * Turns scroll events from AbsListView, RecyclerView and YdScrollContentLayout into onScrollUp and
 * onScrollDown callbacks for subclasses. Each event is bracketed by onScrollStart and onScrollEnd.
 * The list and content layout paths share scrollOffset and scrollDelta, while the RecyclerView
 * path reads only the sign of dy.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import androidx.core.widget.YdScrollContentLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Hashtable;
import java.util.Map;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.Log;

public abstract class ScrollDirectionListener extends RecyclerView.OnScrollListener implements AbsListView.OnScrollListener, YdScrollContentLayout.ScrollListener {
    public static final String TAG = ScrollDirectionListener.class.getSimpleName();
    /**
     * Height of each position seen as the first visible child, keyed by position; positions never
     * seen add nothing to the offset.
     */
    public final Map<Integer, Integer> itemHeights = new Hashtable<>();
    public int scrollDelta = 0;
    public int scrollOffset = 0;

    public abstract void onScrollEnd();

    public abstract void onScrollStart();

    public abstract void onScrollUp();

    public static void log(String message) {
        // Logs only while Log.getLogLevel() is 2 or lower.
        if (Log.getLogLevel() <= 2) {
            LogUtils.d(TAG, message);
        }
    }

    public void onDownMotionEvent() {
    }

    public void onUpOrCancelMotionEvent() {
    }

    // Rebuilds the list's scroll offset from the first visible child and the cached heights of the items above it.
    public final void updateScrollOffset(View view, int position) {
        // A null child, as in an empty list, leaves offset and delta unchanged and fires no
        // direction callback.
        if (view != null) {
            int oldOffset = this.scrollOffset;
            // Example: position 2 with top -30 and cached heights 100 and 120 gives 30 + 100 + 120
            // = 250. If the previous offset was 200, the delta of 50 calls onScrollDown.
            this.scrollOffset = -view.getTop();
            this.itemHeights.put(Integer.valueOf(position), Integer.valueOf(view.getHeight()));
            for (int index = 0; index < position; index++) {
                if (this.itemHeights.get(Integer.valueOf(index)) != null) {
                    this.scrollOffset += this.itemHeights.get(Integer.valueOf(index)).intValue();
                }
            }
            int delta = this.scrollOffset - oldOffset;
            this.scrollDelta = delta;
            if (delta > 0) {
                onScrollDown();
            } else if (delta < 0) {
                onScrollUp();
            }
        }
    }

    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        log("onScroll: ");
        onScrollStart();
        updateScrollOffset(absListView.getChildAt(0), absListView.getFirstVisiblePosition());
        onScrollEnd();
    }

    public void onScrollChanged(int scrollY) {
        log("onScrollChanged: ");
        onScrollStart();
        // scrollY is taken as the absolute offset, so the delta is measured against whatever
        // offset the last event of either path stored. A zero delta fires neither direction.
        this.scrollDelta = scrollY - this.scrollOffset;
        this.scrollOffset = scrollY;
        int delta = this.scrollDelta;
        if (delta > 0) {
            onScrollDown();
        } else if (delta < 0) {
            onScrollUp();
        }
        onScrollEnd();
    }

    public void onScrollStateChanged(int state) {
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        log("onScrolled: ");
        onScrollStart();
        if (dy > 0) {
            onScrollDown();
        } else if (dy < 0) {
            onScrollUp();
        }
        onScrollEnd();
    }

    public abstract void onScrollDown();

    public void onScrollStateChanged(AbsListView absListView, int state) {
    }
}
