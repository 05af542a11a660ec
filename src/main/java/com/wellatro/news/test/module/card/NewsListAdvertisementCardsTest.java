/*
 * A clickable test whose tap calls ChannelRouter.launchAdTestList with the row's context, which
 * must be an Activity for the cast to succeed.
 */
package com.wellatro.news.test.module.card;

import android.app.Activity;
import android.view.View;

import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;

public class NewsListAdvertisementCardsTest extends ClickableTest {

    private static final long serialVersionUID = -7586131452461046900L;

    @Override
    public void onClick(View v) {
        ChannelRouter.launchAdTestList((Activity) v.getContext());
    }

    /**
     * The id doubles as the display name, and AbsTest equality compares ids only.
     */
    @Override
    public String id() {
        return "News List AdvertisementCards";
    }

    @Override
    public String name() {
        return "News List AdvertisementCards";
    }

}
