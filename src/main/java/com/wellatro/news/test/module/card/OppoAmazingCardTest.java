/*
 * A clickable test whose tap calls ChannelRouter.launchOppoTestList with the row's context cast to
 * Activity.
 */
package com.wellatro.news.test.module.card;

import android.app.Activity;
import android.view.View;

import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;

public class OppoAmazingCardTest extends ClickableTest {

    private static final long serialVersionUID = -3992501347314784051L;

    @Override
    public void onClick(View v) {
        ChannelRouter.launchOppoTestList((Activity) v.getContext());
    }

    /**
     * The id and the name are the same string, and two tests count as equal under AbsTest when
     * their ids match.
     */
    @Override
    public String id() {
        return "OPPO Amazing Card";
    }

    @Override
    public String name() {
        return "OPPO Amazing Card";
    }

}
