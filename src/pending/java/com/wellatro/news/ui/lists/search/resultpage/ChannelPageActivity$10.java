/*
 * Swipe listener for the activity's swipable layout. A swipe toward the previous item closes the
 * page through onBack with a null view, while double taps and next-item swipes are ignored.
 */
package com.wellatro.news.ui.lists.search.resultpage;

import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;

class ChannelPageActivity$10
        implements SwipableVerticalLinearLayout.OnSwipeListener {
    final ChannelPageActivity activity;

    ChannelPageActivity$10(ChannelPageActivity channelpageactivity) {
        activity = channelpageactivity;
    }

    @Override
    public void onDoubleClicked() {
    }

    @Override
    public void showNextItem() {
    }

    @Override
    public void showPreviousItem() {
        activity.onBack(null);
    }
}
