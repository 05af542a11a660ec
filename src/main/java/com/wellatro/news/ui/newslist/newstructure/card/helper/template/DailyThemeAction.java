/*
 * Template action that opens the daily theme subject page, accepting either a full info bean or
 * just an id. It uses the context stored by updateRefreshDataAndContext.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailySubjectActivity;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * 打开日周月主题专题详情
 */
public class DailyThemeAction implements ITemplateAction<DailyThemeAction.Data> {

    public Context context;

    @Override
    public void processAction(IActionDataParser<Data> actionDataParser) {
        if (actionDataParser == null) {
            return;
        }

        // If both are present, the info bean wins. If there is neither a bean nor a non-empty id,
        // nothing is launched.
        Data data = actionDataParser.parse();
        //兼容传入id 和 传入信息
        if (data.dailyThemeInfo != null) {
            DailySubjectActivity.launch(context, data.dailyThemeInfo);
        } else if (!TextUtils.isEmpty(data.dailyThemeId)) {
            DailySubjectActivity.launch(context, data.dailyThemeId);
        }
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        this.context = context;
    }

    public static class Data implements IActionData {
        /**
         * Used only when dailyThemeInfo is null.
         */
        public String dailyThemeId;
        public DailyThemeInfoBean dailyThemeInfo;
    }
}
