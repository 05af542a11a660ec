/*
 * Static helpers for channel pages that keep no state between calls. They report a channel
 * subscription with its source and show a prompt after a subscribe or unsubscribe failure. They
 * also handle back from a page opened by a push and report that a push was opened.
 */
package com.wellatro.news.ui.newslist.newstructure.channelpage;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class ChannelPageUtil {

    public static void reportSubscribeChannel(Channel channel, String currentGroupID, String currentGroupFromID, String actionSrc) {
        // This Card only carries the current group ids into reportBookChannel.
        Card card = new Card();
        card.groupFromId = currentGroupFromID;
        card.groupId = currentGroupID;
        ContentValues extra = new ContentValues();
        int srcId;
        // The source is set by actionSrc. "webViewDiscover" gives srcId 300. Any other value, null
        // included, gives 302 and is logged as "searchResultView".
        if ("webViewDiscover".equals(actionSrc)) {
            srcId = 300;
            extra.put("actionSrc", "webViewDiscover");
            ReportProxy.logEventWithParam(null, "createChannel", "actionSrc", "webViewDiscover");
        } else {
            srcId = 302;
            extra.put("actionSrc", "searchResultView");
            ReportProxy.logEventWithParam(null, "createChannel", "actionSrc", "searchResultView");
        }
        YdReportHelper.reportBookChannel(40, srcId, channel, card, null, null, extra);
    }

    public static void showSubscribeFailToast(int error) {
        String msg;
        // Codes above 699 use the common error message, so 700 is handled there and 699 is not.
        // Code 5 shows an empty prompt. Any other code, 0 and negatives included, uses a fixed
        // string resource.
        if (error > 699) {
            msg = CustomizedToastUtil.getCommenErrorMsg(error);
        } else if (error == 5) {
            msg = "";
        } else {
            msg = ResourceUtil.getString(2131886514);
        }

        CustomizedToastUtil.showPrompt(msg, false);
    }

    public static void showUnSubscribeFailToast(int error) {
        String msg;
        // Same split as showSubscribeFailToast, with a different fallback string resource.
        if (error > 699) {
            msg = CustomizedToastUtil.getCommenErrorMsg(error);
        } else if (error == 5) {
            msg = "";
        } else {
            msg = ResourceUtil.getString(2131886540);
        }
        CustomizedToastUtil.showPrompt(msg, false);
    }

    public static void onPushPageBackClicked(Activity activity) {
        // If the running task list is null, nothing happens and the back press is left unhandled.
        if (RunningTaskUtil.getRunningTaskList(activity) != null) {
            ActivityManager.RunningTaskInfo runningTaskInfo = RunningTaskUtil.getRunningTaskInfo(activity);
            if (runningTaskInfo != null) {
                RunningTaskUtil.moveTaskToFront(activity, runningTaskInfo);
            } else {
                // With no running task to bring forward, the open is reported and the home page is
                // launched with no group or channel chosen.
                new Report.Builder(3124).submit();
                ReportProxy.logEvent(null, "openByPushTopic");
                NavibarHomeActivity.launchToGroup(activity, null, null, false);
            }
        }
    }

    public static void reportOpenPush(String groupName, String channelFromID, PushMeta pushMeta) {
        // Nothing is reported unless both the channel fromId and the push meta are present; the
        // groupName may be null.
        if (channelFromID != null && pushMeta != null) {
            YdReportHelper.reportClickPushNotification(48, channelFromID, groupName, pushMeta, null, null, TimeUtil.getCurrentTimeForLog());
            ReportProxy.logEvent(null, "clickPushDoc");
        }
    }
}
