/*
 * Opens the task-center web page for a card's action. The parsed Data supplies the URL, log
 * metadata and impression id, which go through HipuWebViewActivity's IntentBuilder together with
 * the stored context.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class TaskCenterAction implements ITemplateAction<TaskCenterAction.Data> {

    public Context context;

    @Override
    public void processAction(IActionDataParser<TaskCenterAction.Data> actionDataParser) {
        if (actionDataParser == null) return;
        Data data = actionDataParser.parse();
        // The builder is created with the stored context, so updateRefreshDataAndContext has to
        // run before processAction.
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                .url(data.url)
                .logMata(data.logMeta)
                .impId(data.impId)
                .build());
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        this.context = context;
    }


    public static class Data implements IActionData {
        public String impId;
        public String logMeta;
        public String url;
    }

}
