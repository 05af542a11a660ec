/*
 * A clickable test entry that, when tapped, builds a UgcPlugin for the hosting activity and starts
 * it, with CommonUgcReceiverActivity as the receiver class passed to the builder.
 */
package com.wellatro.news.test.module.plugin;

import android.app.Activity;
import android.view.View;

import com.wellatro.news.plugin.ugc.CommonUgcReceiverActivity;
import com.wellatro.news.plugin.ugc.UgcPlugin;
import com.wellatro.news.test.module.ClickableTest;

public class UgcTest extends ClickableTest {
    private static final long serialVersionUID = -1053708089002079979L;

    @Override
    public void onClick(View view) {
        // The view's context must be an Activity, or this cast throws ClassCastException.
        new UgcPlugin.Builder((Activity) view.getContext(), CommonUgcReceiverActivity.class).start();
    }

    @Override
    public String id() {
        return "ugc";
    }

    @Override
    public String name() {
        return "ugc拍摄小视频";
    }
}
