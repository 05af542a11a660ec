/*
 * Click listener that asks the activity to reload its page on every click. The call is wrapped in
 * the trace engine's enter and exit hooks so the tap is recorded around it.
 */
package com.wellatro.news.ui.lists.search.resultpage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ChannelPageActivity$6
        implements View.OnClickListener {
    final ChannelPageActivity activity;

    ChannelPageActivity$6(ChannelPageActivity channelpageactivity) {
        activity = channelpageactivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.reloadPage();
        NBSEventTraceEngine.onClickEventExit();
    }
}
