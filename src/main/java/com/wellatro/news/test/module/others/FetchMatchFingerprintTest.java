/*
 * A debug entry that resets the app's run count and the deep-link info status, then reloads
 * preserved deep-share info so that flow can be exercised again.
 */
package com.wellatro.news.test.module.others;

import android.view.View;

import com.wellatro.news.common.util.FtueManager;
import com.wellatro.news.deeplink.DeepShareManager;
import com.wellatro.news.test.module.ClickableTest;

public class FetchMatchFingerprintTest extends ClickableTest {
    private static final long serialVersionUID = -5364031185963914676L;

    @Override
    public String id() {
        return "Fetch Match Fingerprint";
    }

    @Override
    public String name() {
        return "Fetch Match Fingerprint";
    }

    @Override
    public void onClick(final View v) {
        // The two resets come first, so loadPreservedInfo runs after the run count and deep-link
        // status have been cleared.
        FtueManager.getInstance().resetAppRunTimes();
        DeepShareManager.getInstance().resetDeepLinekInfoStatus();
        DeepShareManager.getInstance().loadPreservedInfo();
    }
}
