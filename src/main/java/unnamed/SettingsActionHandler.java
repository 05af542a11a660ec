/*
 * Starts a settings screen from action data. refresh stores the Context, and setCallback later
 * reads an ActionInfo and starts an activity for its action string. refresh must run first, or
 * setCallback starts nothing.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * 打开指定 action 的页面，未指定时打开系统设置
 */
public class SettingsActionHandler implements CardRefreshHandler<SettingsActionHandler.ActionInfo> {
    /**
     * Set by refresh and null until then.
     */
    public Context context;

    @Override
    public void refresh(RefreshData refreshData, Context context1) {
        context = context1;
    }

    @Override
    public void setCallback(ModelProvider<ActionInfo> callback) {
        if (callback == null) {
            return;
        }
        ActionInfo data = callback.get();
        if (context == null || data == null) {
            return;
        }
        // An empty or null action falls back to the general system settings intent.
        if (TextUtils.isEmpty(data.action)) {
            context.startActivity(new Intent("android.settings.SETTINGS"));
        } else {
            context.startActivity(new Intent(data.action));
        }
    }

    public static class ActionInfo implements IActionData {
        public String action;
    }
}
