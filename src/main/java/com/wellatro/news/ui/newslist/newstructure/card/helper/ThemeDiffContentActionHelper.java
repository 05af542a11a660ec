/*
 * Opens the screen that suits a theme channel's content type after recording a trace event id:
 * "all" and short text open the simple theme page, video opens the immersive video player, and
 * short video goes through VineNavigator. The return value tells whether any screen was started.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.news.ui.newthememode.utils.ThemeActionTraceUtil;

public class ThemeDiffContentActionHelper {
    public boolean launchThemeActivity(@NonNull Activity activity, Channel channel) {
        // Both fromId and contentType are required; if either is missing, nothing is traced or
        // launched.
        if (channel == null || TextUtils.isEmpty(channel.fromId) || TextUtils.isEmpty(channel.contentType)) {
            return false;
        }
        ThemeActionTraceUtil.getInstance().addEventId(null, ThemeActionTraceUtil.SRC_SUG);
        String contentType = channel.contentType;
        switch (contentType) {
            case "all":
            case "shorttext":
                SimpleThemeChannelActivity.launch(activity, channel, 0);
                return true;
            case "video":
                VideoImmerseActivity.launchDefaultConfigActivity(activity, channel, 2, false, null, 2);
                return true;
            case "shortvideo":
                VineNavigator navigator = new VineNavigator(activity, 2);
                // Prefers the channel id and falls back to fromId when id is empty.
                navigator.setChannelFromId(TextUtils.isEmpty(channel.id) ? channel.fromId : channel.id).fromTheme().navigate(activity);
                return true;
            // Unknown content types return false, but the trace event id has already been added
            // above.
            default:
                return false;

        }
    }
}
