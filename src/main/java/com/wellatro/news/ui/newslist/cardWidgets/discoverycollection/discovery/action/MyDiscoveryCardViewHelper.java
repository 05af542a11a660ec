/*
 * Opens the screen for a subscribed theme channel, chosen by its theme type. "video" opens
 * immersive video, "shortvideo" opens the short-video theme landing page, and any other type opens
 * SimpleThemeChannelActivity. Nothing happens when the context or the subscribed channel is null.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.DiscoveryCollectionUtils;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;

public class MyDiscoveryCardViewHelper {

    public void onClick(final Context context, final ThemeSubscribedChannel themeSubscribedChannel) {
        if (themeSubscribedChannel != null && context != null) {
            final String themeType = themeSubscribedChannel.getThemeType();
            switch (themeType) {
                case "video"://沉浸式视频

                    DiscoveryCollectionUtils.launchImmerseVideo(context, themeSubscribedChannel.getChannel(), null);
                    break;
                case "shortvideo"://快手主题落地页
                    DiscoveryCollectionUtils.launchKuaishouThemeLandingPage(context, themeSubscribedChannel.getChannel());
                    break;
                default:

                    // The context is cast to Activity here, so callers reaching this branch must
                    // pass an Activity.
                    SimpleThemeChannelActivity.launch((Activity) context, themeSubscribedChannel.getChannel(), 0);
                    break;
            }
        }
    }
}
