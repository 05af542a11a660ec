/*
 * Click listener tied to a ChannelPageActivity that takes no action of its own: each click only
 * calls the NBS trace engine's enter and exit hooks, so the tap is recorded and nothing else
 * changes.
 */
package com.wellatro.news.ui.lists.search.resultpage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ChannelPageActivity$1
        implements View.OnClickListener {
    final ChannelPageActivity activity;

    ChannelPageActivity$1(ChannelPageActivity channelpageactivity) {
        activity = channelpageactivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
