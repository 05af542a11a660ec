/*
 * Turns parsed topic data into a minimal Card and opens it through a shared card view helper. Hot
 * events open in a browser and everything else opens as a regular document. The helper gets its
 * refresh data and context from updateRefreshDataAndContext, so that method must run before
 * processAction.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class TopicAction implements ITemplateAction<TopicAction.Data> {
    public CommonNewsCardViewHelper delegateHelper;

    public TopicAction() {
        delegateHelper = CommonNewsCardViewHelper.createFrom();
    }


    @Override
    public void processAction(IActionDataParser<Data> parser) {
        if (parser == null) {
            return;
        }

        Data data = parser.parse();
        String docId = data.docId;
        String cType = data.cType;
        // The new Card carries only ids and logging fields from the parsed data, and both id and
        // docid take docId.
        Card card = new Card();
        card.log_meta = data.logMeta;
        card.impId = data.impId;
        card.pageId = data.pageId;
        card.id = docId;
        card.docid = docId;
        card.cType = cType;
        card.isGeneralAction = true;
        // The comparison ignores case. Only this branch copies the url, and only the other branch
        // copies dType into displayType.
        if ("hotevent".equalsIgnoreCase(cType)) {
            card.url = data.url;
            delegateHelper.openDocInBrowser(card);
        } else {
            card.displayType = data.dType;
            delegateHelper.openDoc(card);
        }
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        // A null refresh data is replaced by an empty one, so the helper always receives an
        // object.
        refreshData = refreshData == null ? RefreshData.emptyData("") : refreshData;
        ActionHelperRelatedData helperRelatedData = new ActionHelperRelatedData(refreshData, context);
        delegateHelper.updateRelatedData(helperRelatedData);
    }

    public static class Data implements IActionData {
        public String docId;
        public String url;
        public String logMeta;
        public String cType;
        public String pageId;
        public String impId;
        public int dType;
    }
}
