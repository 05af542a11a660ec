/*
 * A clickable test entry with id "scan" whose tap starts a QR scan through QrUtils, launched from
 * the activity that hosts the tapped view.
 */
package com.wellatro.news.test.module.plugin;

import android.app.Activity;
import android.view.View;

import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.test.module.ClickableTest;

public class ScanTest extends ClickableTest {
    private static final long serialVersionUID = -6560564025693117605L;

    @Override
    public void onClick(View view) {
        // The view's context must be an Activity itself, since a wrapped context makes this cast
        // throw ClassCastException.
        QrUtils.startScan((Activity) view.getContext());
    }

    @Override
    public String id() {
        return "scan";
    }

    @Override
    public String name() {
        return "扫一扫";
    }
}
