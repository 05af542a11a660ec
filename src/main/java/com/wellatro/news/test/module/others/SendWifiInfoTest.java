/*
 * A debug entry whose click only calls the bind-wifi-location send on the helper, with no feedback
 * shown to the user.
 */
package com.wellatro.news.test.module.others;

import android.view.View;

import com.wellatro.news.report.shuwei.SendBindLocationHelper;
import com.wellatro.news.test.module.ClickableTest;

public class SendWifiInfoTest extends ClickableTest {
    private static final long serialVersionUID = 231682774696325626L;

    @Override
    public String id() {
        return "sendWifiInfo";
    }

    @Override
    public String name() {
        return "Send Wifi Info";
    }

    @Override
    public void onClick(final View v) {
        SendBindLocationHelper.sendBindWifiLocationApiOnThread();
    }
}
