/*
 * A debug test entry that, when clicked, asks BuglyHelper to check for an upgrade, between NBS
 * click trace markers. name() supplies the display label and id() the lookup key.
 */
package com.wellatro.news.test.module.bugly;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.test.module.ClickableTest;

import unnamed.BuglyHelper;

@NBSInstrumented
public class BuglyCheckUpgradeTest extends ClickableTest {

    /**
     * Fixes the serialization version for this class.
     */
    private static final long serialVersionUID = 5843428184161261800L;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        BuglyHelper.checkUpgrade();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public String name() {
        return "Bugly Check Upgrade";
    }

    @Override
    public String id() {
        return "bugly checkUpgrade";
    }

}
