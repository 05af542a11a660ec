/*
 * Finds which visible RecyclerView child spans the RecyclerView's horizontal center, comparing x
 * positions on screen. findCenterChildPosition walks the attached children in order, asks
 * isChildAtCenter about each one, and returns the adapter position of the first match.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView帮助类
 *
 */
@SuppressWarnings("unused")
public class RecyclerViewCenterHelper {
    /**
     * 查找中心view的position
     *
     * @param recyclerView 要查找的recycleView
     * @return 位于中心的子view的adapter position，找不到时返回子view数量
     */
    public static int findCenterChildPosition(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (isChildAtCenter(recyclerView, child)) {
                    return recyclerView.getChildAdapterPosition(child);
                }
            }
        }
        return childCount;
    }

    /**
     * 判断当前子view是否位于中心位置
     */
    public static boolean isChildAtCenter(RecyclerView recyclerView, View child) {
        boolean result = false;
        final int childCount = recyclerView.getChildCount();
        final int[] recyclerViewLocation = new int[2];
        recyclerView.getLocationOnScreen(recyclerViewLocation);
        final int recyclerViewCenterX = recyclerViewLocation[0] + recyclerView.getWidth() / 2;
        // This only guards against an empty RecyclerView; nothing checks that child belongs to it.
        if (childCount > 0) {
            final int childLocation[] = new int[2];
            child.getLocationOnScreen(childLocation);
            // Both edges are inclusive. For example, a RecyclerView at x=100 with width 401 gives
            // center 100+200=300 after integer division, and a child at x=250 with width 100 spans
            // 250 to 350, so it matches. A child whose right edge is exactly at 300 also matches.
            if (childLocation[0] <= recyclerViewCenterX
                    && childLocation[0] + child.getWidth() >= recyclerViewCenterX) {
                result = true;
            }
        }
        return result;
    }
}
