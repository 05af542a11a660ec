/*
 * Opens the talk feed screen for a card's talk action, passing the parsed talkId and the context
 * stored by updateRefreshDataAndContext.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedActivity;

public class TalkAction implements ITemplateAction<TalkAction.Data> {
    public Context context;

    @Override
    public void processAction(IActionDataParser<Data> actionDataParser) {
        if (actionDataParser == null) {
            return;
        }
        Data data = actionDataParser.parse();
        TalkFeedActivity.launch(context, data.talkId);
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        this.context = context;
    }

    public static class Data implements IActionData {
        public int talkId;
        public String cType;

        public Data() {
        }
    }
}
