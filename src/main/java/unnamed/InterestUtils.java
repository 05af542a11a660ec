/*
 * Stateless helpers for the interest-selection screen: one returns to the home activity, and the
 * others send click, show and generic events to the logging services.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.ui.navibar.NavibarHomeActivity;

import java.util.HashMap;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.LogUtils;

public class InterestUtils {
    public static void returnToHome(Context context) {
        Intent intent = new Intent(context, NavibarHomeActivity.class);
        // CLEAR_TOP reuses an existing home activity in the task and removes every activity
        // stacked above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        // Only an Activity caller is finished; the zero transition arguments remove its exit
        // animation.
        if (context instanceof Activity) {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static void reportInterestClick(String channelId, int tabType, String title) {
        OnlineUserActionReport report = new OnlineLogBuilders.UserActionReportBuilder()
                .setAction(3)
                .setWidgetChoose(title).setWidgetName(channelId)
                .build();
        // The click report and the show report both use log type 17 with the page set to tabType;
        // they differ only in action (3 versus 2) and in the widget fields.
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(report).setPage(tabType).commit();
        LogUtils.i("InterestUtils", "reportOnlineClick=" + channelId + "choose=" + title);
    }

    public static void reportInterestShow(int tabType) {
        OnlineUserActionReport report = new OnlineLogBuilders.UserActionReportBuilder()
                .setAction(2)
                .build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(report).setPage(tabType).commit();
    }

    public static void reportInterestEvent(String id, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", value);
        // The value is always sent under the single key "content", with null as the first
        // argument.
        ReportProxy.logEvent(null, id, params);
    }
}
