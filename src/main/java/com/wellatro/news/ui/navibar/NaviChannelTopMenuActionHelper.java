/*
 * Opens the in-channel search screen from a channel's top menu. triggerSearchEvent submits a
 * report with the source page, channel and optional group, launches SearchChannelActivity with the
 * channel id and hint, then logs a "triggleSearch" event. An empty or null channel id returns
 * before anything happens.
 */
package com.wellatro.news.ui.navibar;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.data.Group;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class NaviChannelTopMenuActionHelper {
    public static String getSearchHint() {
        return ResourceUtil.getString(2131887850);
    }

    public static void triggerSearchEvent(Context context, String channelId, Group group) {
        if (TextUtils.isEmpty(channelId))
            return;

        int fromPageId = 0;
        // Only contexts that are a HipuBaseAppCompatActivity are asked for a page id, through
        // ReportPage; any other context reports page 0.
        if (context instanceof HipuBaseAppCompatActivity)
            fromPageId = ((ReportPage) context).getPageEnumId();

        Report.Builder logBuilder = new Report.Builder(1401)
                .page(fromPageId)
                .actionId("from_recommendation")
                .channelId(channelId)
                .card(0);

        // Group ids are added only when a group is given.
        if (group != null)
            logBuilder.groupId(group.id).groupFromId(group.fromId);

        // The report is submitted before the launch, so a context that is not an Activity still
        // sends it and then throws ClassCastException at the cast below.
        logBuilder.submit();

        // 跳转到频道内搜索页面
        SearchChannelActivity.launchSearchActivity(
                (Activity) context,
                null,
                "search",
                channelId,
                getSearchHint(),
                "",
                false,
                1,
                1);

        // 上报搜索事件
        ContentValues contentValues = new ContentValues();
        contentValues.put("actionSrc", "newsListTop_New");
        contentValues.put("srcChnId", channelId);
        if (group != null) {
            contentValues.put("groupId", group.id);
            contentValues.put("groupFromId", group.fromId);
        }
        ReportProxy.logEvent(context, "triggleSearch");
    }
}
