/*
 * Template action that opens a URL in the app's web view activity, passing along the card and
 * tracking fields from the parsed data. processAction uses the context stored by
 * updateRefreshDataAndContext.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * 用网页打开 url
 */
public class DefaultAction implements ITemplateAction<DefaultAction.Data> {
    /**
     * Public mutable base URLs that end in "docid=", so a caller can append a doc id directly.
     */
    public static String BaseUrl_A1 = "https://atlas.example/app/hot-ranking?docid=";
    public static String BaseUrl_A3 = "http://clay.example:7066/app/hot-ranking?docid=";

    public Context context;

    @Override
    public void processAction(IActionDataParser<Data> actionDataParser) {
        if (actionDataParser == null) {
            return;
        }

        Data data = actionDataParser.parse();
        // actionSrc 3 and the "image" toolbar type are fixed for every URL opened this way.
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                .card(data.mCard)
                .url(data.url)
                .actionSrc(3)
                .toolbarType("image")
                .logMata(data.logMeta)
                .impId(data.impId)
                .build());
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        this.context = context;
    }

    public static class Data implements IActionData {
        public Card mCard;
        public String url;
        public String docId;
        public String logMeta; // 用于埋点作用
        public String impId; // 用于埋点作用
        public String requestParams;
    }
}
