/*
 * Turns a push-notification launch intent into a card action. For the
 * "push_common_card_action_key" action it reads the serialized PushData and parses its extra JSON
 * for "action" and "actionParams". It then runs them through a handler built from that push data.
 * The constructor derives refreshData from the push meta and gets actionContext through
 * updateRelatedData, and executeAction needs both. After the action has been processed, the click
 * is reported and the playing video is released.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.data.PushData;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.video.VideoManager;

import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

public class PushNotificationHandler<T extends BaseTemplate> extends BaseCardViewActionHelper<T> implements IActionHelper<T> {

    public Context actionContext;
    public PushData pushData;

    /**
     * A null intent, an empty action or a missing PushData is logged under "notification_log" and
     * ends the call. A non-matching action or an empty extra returns without a log.
     */
    public static void handleLaunchIntent(Context context, Intent intent) {
        if (intent == null) {
            LogUtils.d("notification_log", "launch:intent is null");
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            LogUtils.d("notification_log", "launch:action is null");
            return;
        }
        if (action.equalsIgnoreCase("push_common_card_action_key")) {
            // Any other action, compared without regard to case, is ignored.
            PushData pushData = (PushData) intent.getSerializableExtra("push_data_key");

            if (pushData == null) {
                LogUtils.d("notification_log", "launch:PushData is null");
                return;
            }
            LogUtils.d("notification_log", "launch:PushData:" + pushData.toString());

            if (!TextUtils.isEmpty(pushData.extra)) {
                // The handler is created inside the try, so failures in its constructor are also
                // caught and logged together with JSON errors.
                try {
                    JSONObject jsonObject = new JSONObject(pushData.extra);
                    PushNotificationHandler<BaseTemplate> helper = new PushNotificationHandler<>(context, pushData);
                    // optString gives an empty string when "action" is missing, which makes
                    // executeAction return at once. A missing "actionParams" is passed on as null.
                    helper.executeAction(jsonObject.optString("action"),
                            jsonObject.optJSONObject("actionParams"));
                } catch (Exception e) {
                    LogUtils.e("notification_log", "launch:Error:" + e.getMessage());
                }
            }
        }

    }

    /**
     * data must not be null because data.meta is read at once. refreshData is assigned before the
     * delegate is built because the delegate receives it.
     */
    public PushNotificationHandler(Context context, PushData data) {
        this.pushData = data;
        this.refreshData = RefreshData.fromPushData(data.meta);
        ActionHelperRelatedData advertisementDelegate = new ActionHelperRelatedData(this.refreshData, context);
        // The context argument reaches actionContext only through this updateRelatedData call, and executeAction
        // depends on it.
        this.updateRelatedData(advertisementDelegate);
    }

    /**
     * Acts on whatever video the VideoManager singleton currently holds, not on one tied to this
     * push.
     */
    public final void releaseVideo() {
        VideoManager.getInstance().hideAndReleaseVideoView();
    }

    /**
     * An empty action does nothing. Any exception from processing, reporting or releasing is
     * caught and logged under "PushTemplateHelper".
     */
    public void executeAction(String action, JSONObject actionParams) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        try {
            new TemplateProcessor()
                    .actionProcessor(action)
                    .dataParser(null, actionParams)
                    .updateContext(actionContext)
                    .updateRefreshData(refreshData)
                    .processAction();
            // The click is reported and the video released only after processAction returns normally; if
            // it throws, only the error is logged.
            EventLogger.reportPushClicked(0, pushData.rid, "clickPushCommonCard", pushData.meta, null, null, TimeUtil.getCurrentTimeForLog());
            releaseVideo();

        } catch (Exception e) {
            LogUtils.e("PushTemplateHelper", "processActionError:" + e.getMessage());
        }
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData advertisementDelegate) {
        // The superclass handles the delegate first; actionContext is then taken from it.
        super.updateRelatedData(advertisementDelegate);
        this.actionContext = advertisementDelegate.context;
    }
}
