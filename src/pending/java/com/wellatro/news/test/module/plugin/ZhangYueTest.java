/*
 * A debug test entry that, when clicked, opens the imported novel test activity from the clicked
 * view's context, between NBS click trace markers. name() supplies the display label and id() the
 * lookup key.
 */
package com.wellatro.news.test.module.plugin;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.test.TestZhangYueNovelActivity;
import com.wellatro.news.test.module.ClickableTest;

@NBSInstrumented
public class ZhangYueTest extends ClickableTest {

    private static final long serialVersionUID = 5721768138385499403L;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The view's context is used to launch the activity; when it is an Activity, the new
        // screen opens in the current task.
        Intent intent = new Intent(v.getContext(), TestZhangYueNovelActivity.class);
        v.getContext().startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public String name() {
        return "掌阅小说";
    }

    @Override
    public String id() {
        return "zhangyue_novel";
    }

}
