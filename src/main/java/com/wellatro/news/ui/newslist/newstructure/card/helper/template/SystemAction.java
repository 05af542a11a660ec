/*
 * Opens a device settings screen for a template card's "system" action, using the intent action
 * carried in the parsed Data and the context stored by the latest updateRefreshDataAndContext
 * call.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class SystemAction implements ITemplateAction<SystemAction.Data> {

    public Context context;

    @Override
    public void processAction(IActionDataParser<SystemAction.Data> actionDataParser) {
        if (actionDataParser == null) {
            return;
        }
        Data data = actionDataParser.parse();
        if (context != null && data != null) {
            // A null or empty settingPage opens the general settings screen. Any other value is
            // used as the intent action string as is, so it must name an activity the device can
            // start, or startActivity throws.
            if (TextUtils.isEmpty(data.settingPage)) {
                context.startActivity(new Intent(
                        Settings.ACTION_SETTINGS));
            } else {
                context.startActivity(new Intent(data.settingPage));
            }
        }
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        this.context = context;
    }

    public static class Data implements IActionData {
        public String settingPage;
    }
}
