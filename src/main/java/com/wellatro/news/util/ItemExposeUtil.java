package com.wellatro.news.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Tracks which items of a list are on screen, how much of each shows, and for how long.
 */
public final class ItemExposeUtil {

    /**
     * The tag keys under which the content list's cards name their kind.
     */
    private static final int[] ITEM_TAG_KEYS = {R.id.card_type, R.id.report_info, R.id.news_related_divider_tag};

    /**
     * One item on screen: its view, adapter position, the share of it that shows (0 to 100), when
     * it came into view (System.nanoTime) and the milliseconds it has been shown so far.
     */
    public static class ItemInfo {
        public View view;
        public int position;
        public double visiblePercentage;
        public long startTime;
        public long exposeTime;
        /**
         * Set once the item has been reported as seen, so it is reported once.
         */
        public boolean hasBeenSeen;
    }

    private ItemExposeUtil() {
    }

    /**
     * Updates visibleItems, keyed by adapter position, with the items of the list that show more
     * than minPercentage percent. Items that left the screen since the last call move to
     * disappearItems, which holds only this call's departures, with their shown time added.
     */
    public static void onScroll(View list, TreeMap<Integer, ItemInfo> visibleItems,
                                TreeMap<Integer, ItemInfo> disappearItems, double minPercentage) {
        disappearItems.clear();
        if (!(list instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) list;
        long now = System.nanoTime();
        TreeMap<Integer, ItemInfo> current = new TreeMap<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int position = positionOf(group, child, i);
            if (position < 0) {
                continue;
            }
            double percentage = visiblePercentage(group, child);
            if (percentage <= minPercentage) {
                continue;
            }
            ItemInfo info = visibleItems.get(position);
            if (info == null) {
                info = new ItemInfo();
                info.position = position;
                info.startTime = now;
            }
            info.view = child;
            info.visiblePercentage = percentage;
            current.put(position, info);
        }
        for (Iterator<Map.Entry<Integer, ItemInfo>> it = visibleItems.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, ItemInfo> entry = it.next();
            if (!current.containsKey(entry.getKey())) {
                ItemInfo gone = entry.getValue();
                gone.exposeTime += TimeUnit.NANOSECONDS.toMillis(now - gone.startTime);
                gone.visiblePercentage = 0;
                disappearItems.put(entry.getKey(), gone);
                it.remove();
            }
        }
        visibleItems.putAll(current);
    }

    /**
     * The first visible item (lowest position) whose kind tag equals tag, or null.
     */
    public static ItemInfo getFirstVisibleItemInfo(String tag, TreeMap<Integer, ItemInfo> visibleItems) {
        if (visibleItems == null) {
            return null;
        }
        for (ItemInfo info : visibleItems.values()) {
            if (isItemTagEquals(tag, info)) {
                return info;
            }
        }
        return null;
    }

    public static boolean isItemTagEquals(String tag, ItemInfo info) {
        if (tag == null || info == null || info.view == null) {
            return false;
        }
        for (int key : ITEM_TAG_KEYS) {
            if (tag.equals(info.view.getTag(key))) {
                return true;
            }
        }
        return false;
    }

    private static int positionOf(ViewGroup list, View child, int index) {
        if (list instanceof RecyclerView) {
            return ((RecyclerView) list).getChildAdapterPosition(child);
        }
        if (list instanceof AbsListView) {
            return ((AbsListView) list).getFirstVisiblePosition() + index;
        }
        return index;
    }

    /**
     * The share of the child's area inside the list's bounds, from 0 to 100.
     */
    private static double visiblePercentage(ViewGroup list, View child) {
        int width = child.getWidth();
        int height = child.getHeight();
        if (width <= 0 || height <= 0 || child.getVisibility() != View.VISIBLE) {
            return 0;
        }
        Rect visible = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        if (!visible.intersect(0, 0, list.getWidth(), list.getHeight())) {
            return 0;
        }
        return 100.0 * visible.width() * visible.height() / ((double) width * height);
    }
}
