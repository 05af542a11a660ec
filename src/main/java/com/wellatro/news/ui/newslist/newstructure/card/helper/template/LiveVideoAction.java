/*
 * Builds a NewsLiveCard from a parsed payload and opens it through a ZhiboCardViewActionHelper.
 * The helper is created in the constructor and gets its RefreshData and context from
 * updateRefreshDataAndContext, which must be called before processAction. Only the id, log meta,
 * page and impression fields are copied onto the card.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.NewsLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ZhiboCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * Live video doc
 */
public class LiveVideoAction implements ITemplateAction<LiveVideoAction.Data> {

    public static class Data implements IActionData {
        public String docId;
        public String logMeta;
        public String pageId;
        public String impId;

    }

    public ZhiboCardViewActionHelper delegateHelper;

    public LiveVideoAction() {
        delegateHelper = ZhiboCardViewActionHelper.createFrom();
    }

    @Override
    public void processAction(IActionDataParser<LiveVideoAction.Data> actionDataParser) {

        if (actionDataParser == null) {
            return;
        }
        Data data = actionDataParser.parse();
        Card card = new NewsLiveCard();
        // docid and id both take the payload's docId.
        card.docid = card.id = data.docId;
        card.log_meta = data.logMeta;
        card.pageId = data.pageId;
        card.impId = data.impId;
        card.isGeneralAction = true;
        delegateHelper.openDoc(card);
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData adapter, Context context) {
        // Null becomes an empty RefreshData, so the helper receives a wrapped adapter object.
        if (adapter == null) {
            adapter = RefreshData.emptyData("");
        }
        ActionHelperRelatedData relatedData = new ActionHelperRelatedData(adapter, context);
        delegateHelper.updateRelatedData(relatedData);
    }
}
