package com.wellatro.news.ui.navibar.PagerTab;

/**
 * Tells the tab views of a navigator how the pages move under them.
 */
public class NavigatorHelper {

    /** A tab view that follows the selection and the scrolling of the pages. */
    public interface OnNavigatorScrollListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        /** The page of this tab is being left; leavePercent goes from 0 to 1. */
        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        /** The page of this tab is coming in; enterPercent goes from 0 to 1. */
        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }
}
