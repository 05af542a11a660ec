/*
 * Opens a URL from parsed action data in HipuWebViewActivity, using the context stored by
 * updateRefreshDataAndContext.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class UrlAction implements ITemplateAction<UrlAction.Data> {
    public static class Data implements IActionData {
        public String url;
        public String logMeta;
        public String fullscreenFlag;
        public Card card;
        public String impId;
    }

    public Context context;

    @Override
    public void processAction(IActionDataParser<Data> parser) {
        if (parser == null) {
            return;
        }
        Data data = parser.parse();
        // Full-screen mode is chosen when fullscreenFlag equals "1" or the url contains
        // "fullscreenFlag=1". That branch adds the "excitation" toolbar, hides the back button and
        // sets an empty title. data.url must be non-null whenever the flag is not "1", because
        // contains is then called on it.
        HipuWebViewActivity.launch(!TextUtils.equals("1", data.fullscreenFlag) && !data.url.contains("fullscreenFlag=1") ?
                new HipuWebViewActivity.IntentBuilder(context)
                        .url(data.url)
                        .logMata(data.logMeta)
                        .impId(data.impId)
                        .card(data.card)
                        .build()
                        : new HipuWebViewActivity.IntentBuilder(context)
                        .url(data.url)
                        .logMata(data.logMeta)
                        .impId(data.impId)
                        .card(data.card)
                        .toolbarType("excitation")
                        .fullScreenBackBtnGone(true)
                        .title("")
        );
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        this.context = context;
    }
}
