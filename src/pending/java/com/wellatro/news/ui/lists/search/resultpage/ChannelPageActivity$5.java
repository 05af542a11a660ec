/*
 * Book-button click handler. It logs an event for the current channel, asks ChannelManager to book
 * the channel with a callback that finishes the flow, and shows a loading view in place of the
 * button. The booking callback is the code that hides that loading view again.
 */
package com.wellatro.news.ui.lists.search.resultpage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import unnamed.ChannelManager;
import unnamed.EventLog;

@NBSInstrumented
class ChannelPageActivity$5 implements View.OnClickListener {
    final ChannelPageActivity activity;

    ChannelPageActivity$5(ChannelPageActivity channelpageactivity) {
        activity = channelpageactivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        (new EventLog.Builder(301)).setAction(91).setChannelId(activity.channelItem.channelId).setSourceId(activity.channelItem.sourceId).send();
        ChannelManager.getInstance().bookChannel(activity.channelItem, "bookedChannelContentActivity", new ChannelPageActivity$5$1(this));
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the surrounding
        // views do not shift while loading shows.
        activity.bookButton.setVisibility(View.INVISIBLE);
        activity.loadingView.setVisibility(View.VISIBLE);
        NBSEventTraceEngine.onClickEventExit();
    }
}
