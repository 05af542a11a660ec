/*
 * Template action that opens another app through a deep-link URL. processAction parses the data
 * and fires an ACTION_VIEW intent for the URL. When no app can handle it, it falls back to a
 * market search using the URL's scheme. The context must be set through
 * updateRefreshDataAndContext first; otherwise nothing happens.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RomUtil;

/**
 * 跳转app
 */
public class AppAction implements ITemplateAction<AppAction.Data> {

    public Context context;

    @Override
    public void processAction(IActionDataParser<Data> actionDataParser) {
        if (actionDataParser == null) {
            return;
        }

        Data data = actionDataParser.parse();
        if (context == null || data == null || TextUtils.isEmpty(data.url)) {
            return;
        }

        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // NEW_TASK lets the intent start even when the stored context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(data.url));
            context.startActivity(intent);

        } catch (ActivityNotFoundException activityNotFoundE) {
            //应用没有安装，跳转到市场下载
            try {
                String scheme = Uri.parse(data.url).getScheme();
                if (RomUtil.isSamsung()) {
                    MarketUtil.goToSamsungMarket(context, scheme);
                } else {
                    MarketUtil.searchInMarket(context, scheme);
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        this.context = context;
    }

    public static class Data implements IActionData {
        public String url; // 应用的 Url 链接
    }
}
