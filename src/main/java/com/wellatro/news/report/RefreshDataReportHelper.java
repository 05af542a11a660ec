/*
 * Chooses the numeric action source for online reports from a RefreshData by checking conditions
 * in a fixed order where the first match wins, with 4 as the fallback that null input also gets.
 */
package com.wellatro.news.report;

import android.text.TextUtils;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class RefreshDataReportHelper {

    public static int getOnlineActionSrc(RefreshData refreshData) {
        if (refreshData == null) {
            return 4;
        } else {
            int actionSrc = 4;

            // Order matters here: a refresh with both pushMeta and a keyword yields 7, because the
            // push check runs first.
            if (refreshData.pushMeta != null) {
                actionSrc = 7;
            } else if (refreshData.location == ChannelData.Location.BOTTOM_TAB) {
                actionSrc = 12;
            } else if (refreshData.channel != null && "-999".equals(refreshData.channel.fromId)) {
                actionSrc = 3;
            } else if (!TextUtils.isEmpty(refreshData.keyword)) {
                actionSrc = 8;
            }

            return actionSrc;
        }
    }
}
