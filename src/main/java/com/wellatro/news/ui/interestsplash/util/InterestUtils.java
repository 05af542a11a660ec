/*
 * Static helpers for interest-screen analytics and for moving on to the home screen. One sends a
 * named event through ReportProxy, two submit online user-action reports tagged with a page, and
 * one launches NavibarHomeActivity and closes the caller.
 */
package com.wellatro.news.ui.interestsplash.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.ReportProxy;

import java.util.HashMap;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class InterestUtils {

    /**
     * The event value goes under the single map key content, and null is passed as the first
     * argument.
     */
    public static void reportUmeng(String id, String eventValue) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("content", eventValue);
        ReportProxy.logEvent(null, id, map);
    }

    public static void reportOnlineRViewLog(int page) {
        OnlineUserActionReport r = new OnlineReport.UserActionReportBuilder()
                .action(2).build();
        new OnlineReport.Builder(17).OnlineUserActionReport(r).page(page).submit();
    }

    /**
     * Same report shape as the view log, but with action 3 plus the widget name and choice, and it
     * also writes a verbose log line.
     */
    public static void reportOnlineClickLog(String name, int page, String choose) {
        OnlineUserActionReport r = new OnlineReport.UserActionReportBuilder()
                .action(3)
                .widgetChoose(choose)
                .widgetName(name).build();
        new OnlineReport.Builder(17).OnlineUserActionReport(r).page(page).submit();
        LogUtils.v("InterestUtils", "reportOnlineClick=" + name + "choose=" + choose);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing home activity in the task.
     * When the context is an Activity, it finishes with no transition animation.
     */
    public static void launchNavibarHomeActivty(Context context) {
        Intent intent = new Intent(context, NavibarHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }
}
