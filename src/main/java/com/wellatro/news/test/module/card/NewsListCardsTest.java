/*
 * A clickable test whose tap launches ChannelRouter's test news list from the row's Activity; its
 * row label is a Chinese title for the feed-card collection.
 */
package com.wellatro.news.test.module.card;

import android.app.Activity;
import android.view.View;

import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;

public class NewsListCardsTest extends ClickableTest {

    private static final long serialVersionUID = -1853376942604068267L;

    @Override
    public void onClick(View v) {
        // Needs an Activity context, or the cast throws.
        ChannelRouter.launchTestNewsList((Activity) v.getContext());
    }

    @Override
    public String id() {
        return "News List Cards";
    }

    @Override
    public String name() {
        return "信息流卡片合集";
    }

}
