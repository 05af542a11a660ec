/*
 * Maps the activity's progress-button callbacks to actions. onSelectedClick calls onDeleteChannel,
 * and onUnselectedClick calls onCancelDelete.
 */
package com.wellatro.news.ui.lists.search.resultpage;

import android.view.View;

import com.wellatro.customwidgets.button.YdProgressButton;

class ChannelPageActivity$8
        implements YdProgressButton.OnStateClickListener {
    final ChannelPageActivity activity;

    ChannelPageActivity$8(ChannelPageActivity channelpageactivity) {
        activity = channelpageactivity;
    }

    @Override
    public void onSelectedClick(View view) {
        activity.onDeleteChannel();
    }

    @Override
    public void onUnselectedClick(View view) {
        activity.onCancelDelete();
    }
}
