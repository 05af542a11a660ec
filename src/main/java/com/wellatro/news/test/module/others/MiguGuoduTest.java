/*
 * A debug entry that opens a fixed hybrid page in the app's web view activity.
 */
package com.wellatro.news.test.module.others;

import android.view.View;

import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.ui.content.HipuWebViewActivity;

public class MiguGuoduTest extends ClickableTest {
    private static final long serialVersionUID = 8428372397283878031L;

    @Override
    public String id() {
        return "miguGuodu";
    }

    @Override
    public String name() {
        return "咪咕过渡页";
    }

    @Override
    public void onClick(View v) {
        // The host and port are written into this string, so pointing the entry elsewhere means
        // editing it here.
        String url = "http://pandora.app.example:5555/app/hybrid-tv";
        HipuWebViewActivity.launch(
                new HipuWebViewActivity.IntentBuilder(v.getContext()).url(url));
    }
}
