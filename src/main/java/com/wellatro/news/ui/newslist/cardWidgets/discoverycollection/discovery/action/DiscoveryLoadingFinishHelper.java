/*
 * Opens the home screen on a fixed group once discovery loading finishes. It first logs a report
 * event, then looks up the user's channel for that group and starts NavibarHomeActivity. Nothing
 * happens if the activity is null or already finishing.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action;

import android.app.Activity;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.report.Report;

public class DiscoveryLoadingFinishHelper {
    private static final String CHANNEL_FROM_ID = "NavibarHome";

    public void launchHomePage(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        reportLog();
        Channel channel = GroupDataManager.getInstance().getUserChannel("-999", "g181");
        // A failed lookup does not stop the launch; the group is still opened with an empty
        // channel id.
        String channelId = channel == null ? "" : channel.id;
        NavibarHomeActivity.launchToGroup(activity, "g181", channelId, true);
    }

    public final void reportLog() {
        new Report.Builder(300)
                .page(5000).channelId(CHANNEL_FROM_ID)
                .submit();
    }
}
