/*
 * Turns a parsed payload for an ordinary news document into a News card and opens it through a
 * CommonNewsCardViewHelper, either normally or through its comment entry, depending on isComment.
 * The helper is created in the constructor and gets its RefreshData and context from
 * updateRefreshDataAndContext, which must run before processAction. That method also sets the
 * helper's action source to "HotListView" when the context is a HipuWebViewActivity showing a
 * ReBangCard.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * normal news
 */
public class NormalDocAction implements ITemplateAction<NormalDocAction.Data> {

    /**
     * data
     */
    public static class Data implements IActionData {
        public String docId;
        public int mType;
        public String cType;
        public String url;
        public boolean isComment;
        public boolean isGov;
        public boolean isTransit;
        public String logMeta;
        public String pageId;
        public String impId;
        public String channelFromId;
    }

    public CommonNewsCardViewHelper delegateHelper;

    public NormalDocAction() {
        this.delegateHelper = CommonNewsCardViewHelper.createFrom();
    }

    @Override
    public void processAction(IActionDataParser<NormalDocAction.Data> actionDataParser) {
        if (actionDataParser == null) {
            return;
        }

        // 1. parse data
        Data data = actionDataParser.parse();

        // 2. send data to specific handler to perform jump logic

        // convert action data to card
        News news = new News();
        // docid and id both take the payload's docId.
        news.docid = news.id = data.docId;
        news.mediaType = data.mType;
        news.cType = data.cType;
        news.isGov = data.isGov;
        news.log_meta = data.logMeta;
        news.pageId = data.pageId;
        news.impId = data.impId;
        news.url = data.url;
        news.isGeneralAction = true;
        news.channelFromId = data.channelFromId;

        // When isComment is false, the document opens normally; when it is true, it opens through
        // the helper's comment entry path.
        if (!data.isComment) {
            delegateHelper.openDoc(news);
        } else {
            delegateHelper.openDocFromComment(news);
        }
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData adapter, Context context) {
        // A null RefreshData is replaced with an empty one, so the helper always receives a
        // wrapped adapter.
        if (adapter == null) {
            adapter = RefreshData.emptyData("");
        }
        /**
         * when opened from the hot list page, report HotListView as the action source
         */
        if (context instanceof HipuWebViewActivity && ((HipuWebViewActivity) context).mCard instanceof ReBangCard) {
            delegateHelper.actionSrc = "HotListView";
        }
        ActionHelperRelatedData relatedData = new ActionHelperRelatedData(adapter, context);
        delegateHelper.updateRelatedData(relatedData);
    }

}
