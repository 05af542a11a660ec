/*
 * A debug test entry that, when clicked, asks BuglyHelper to clean the Tinker patch, between NBS
 * click trace markers. name() supplies the display label and id() the lookup key.
 */
package com.wellatro.news.test.module.bugly;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.test.module.ClickableTest;

import unnamed.BuglyHelper;

@NBSInstrumented
public class BuglyCleanTinkerPatchTest extends ClickableTest {

    /**
     * Fixes the serialization version for this class.
     */
    private static final long serialVersionUID = 2391304383885517845L;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        BuglyHelper.cleanTinkerPatch();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public String name() {
        return "Bugly Clean Tinker Patch";
    }

    @Override
    public String id() {
        return "bugly cleanTinkerPatch";
    }

}
