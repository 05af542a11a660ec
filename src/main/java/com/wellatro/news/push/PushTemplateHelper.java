/*
 * Runs the action of a tapped push common-card notification. The static launch method pulls
 * PushData from the intent, reads the action id and params from its extra JSON, and builds a
 * helper whose constructor derives refresh data from the push meta. processAction then drives a
 * TemplateProcessor, reports the click and releases any playing video.
 */
package com.wellatro.news.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wellatro.news.data.PushData;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.video.VideoManager;

import org.json.JSONObject;

public class PushTemplateHelper<T extends BaseTemplate> extends BaseCardViewActionHelper<T> implements IActionHelper<T> {
    public Context context;
    public PushData pushData;

    /**
     * pushData must be non-null because its meta is read at once. context is not assigned directly
     * here; it arrives through the updateRelatedData override.
     */
    public PushTemplateHelper(Context context, PushData pushData) {
        this.pushData = pushData;
        refreshData = RefreshData.fromPushData(pushData.meta);
        updateRelatedData(new ActionHelperRelatedData(refreshData, context));
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData relatedData) {
        super.updateRelatedData(relatedData);
        // Keeps context in step with each related-data update, so processAction uses the latest
        // one.
        context = relatedData.context;
    }

    public void processAction(String actionId, JSONObject actionParams) {
        if (TextUtils.isEmpty(actionId)) {
            return;
        }
        // The click report and the video release run only when the processor chain finishes
        // without throwing; any exception is logged and swallowed.
        try {
            new TemplateProcessor().actionProcessor(actionId).dataParser(null, actionParams)
                    .updateContext(context).updateRefreshData(refreshData).processAction();
            YdReportHelper.reportClickPushNotification(0, pushData.rid, "clickPushCommonCard",
                    pushData.meta, null, null, TimeUtil.getCurrentTimeForLog());
            onLeavingFeeds();
        } catch (Exception e) {
            LogUtils.e("PushTemplateHelper", "processActionError:" + e.getMessage());
        }
    }

    public final void onLeavingFeeds() {
        VideoManager.getInstance().hideAndReleaseVideoView();
    }

    public static void launch(Context context, Intent intent) {
        if (intent == null) {
            LogUtils.d("notification_log", "launch:intent is null");
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            LogUtils.d("notification_log", "launch:action is null");
            return;
        }
        // Matched ignoring case; intents with any other action are ignored without a log.
        if (action.equalsIgnoreCase("push_common_card_action_key")) {
            PushData pushData = (PushData) intent.getSerializableExtra("push_data_key");
            if (pushData == null) {
                LogUtils.d("notification_log", "launch:PushData is null");
                return;
            }

            LogUtils.d("notification_log", "launch:PushData:" + pushData.toString());

            // An extra of {"action":"a1"} runs a1 with null params, because optJSONObject gives
            // null for a missing key. With no action key, optString returns "" and processAction
            // returns without doing anything. Malformed JSON is caught and logged.
            if (!TextUtils.isEmpty(pushData.extra)) {
                try {
                    JSONObject jsonObject = new JSONObject(pushData.extra);
                    JSONObject actionParams = jsonObject.optJSONObject("actionParams");
                    new PushTemplateHelper<>(context, pushData).processAction(jsonObject.optString("action"), actionParams);
                } catch (Exception e) {
                    LogUtils.e("notification_log", "launch:Error:" + e.getMessage());
                }
            }
        }
    }
}
