/*
 * Per-entry click listener. Each instance holds one ChannelEntry and, on click, hands that entry's
 * item to the activity's static onEntryAction, between the trace engine's enter and exit hooks.
 */
package com.wellatro.news.ui.lists.search.resultpage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ChannelPageActivity$7 implements View.OnClickListener {

    /**
     * The entry is fixed at construction, but entry.item is read at click time, so a change to
     * that field is seen by later clicks.
     */
    final ChannelPageActivity.ChannelEntry entry;
    final ChannelPageActivity activity;

    ChannelPageActivity$7(ChannelPageActivity channelpageactivity, ChannelPageActivity.ChannelEntry channelentry) {
        activity = channelpageactivity;
        entry = channelentry;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        ChannelPageActivity.onEntryAction(activity, entry.item);
        NBSEventTraceEngine.onClickEventExit();
    }
}
