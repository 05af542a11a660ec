/*
 * A clickable test whose tap asks ChannelRouter to launch the FM test list, using the row's
 * context as the Activity.
 */
package com.wellatro.news.test.module.card;

import android.app.Activity;
import android.view.View;

import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;

public class FmCardTest extends ClickableTest {

    private static final long serialVersionUID = -3992501347314784051L;

    @Override
    public void onClick(View v) {
        // Throws ClassCastException if the row's context is not an Activity.
        ChannelRouter.launchFmTestList((Activity) v.getContext());
    }

    @Override
    public String id() {
        return "Fm Card";
    }

    @Override
    public String name() {
        return "Fm Card";
    }

}
