/*
 * Converts a parsed payload into a JokeCard and hands it to a JokeCardViewHelper, which does the
 * actual opening. updateRefreshDataAndContext must run before processAction: it wraps the
 * RefreshData and context into ActionHelperRelatedData and gives that to the helper, which
 * processAction then relies on.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JokeCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * jokes
 */
public class JokeAction implements ITemplateAction<JokeAction.Data> {
    /**
     * data
     */
    public static class Data implements IActionData {
        public String docId;
        public String cType;
        public String logMeta;
        public String pageId;
        public String impId;
        public boolean isComment;

    }

    /**
     * Created once in the constructor with "template" and reused for every processAction call on
     * this instance.
     */
    public JokeCardViewHelper delegateHelper;

    public JokeAction() {
        this.delegateHelper = JokeCardViewHelper.createFrom("template");
    }

    @Override
    public void processAction(IActionDataParser<JokeAction.Data> iActionDataIActionDataParser) {
        if (iActionDataIActionDataParser == null) {
            return;
        }

        // 1. parse data
        Data data = iActionDataIActionDataParser.parse();

        // 2. send data to specific handler to perform jump logic
        // convert action data to card
        JokeCard jokeCard = new JokeCard();
        jokeCard.docid = jokeCard.id = data.docId;
        jokeCard.cType = data.cType;
        jokeCard.log_meta = data.logMeta;
        jokeCard.pageId = data.pageId;
        jokeCard.impId = data.impId;
        jokeCard.isGeneralAction = true;
        // isComment chooses the helper's comment entry path; otherwise the document is opened
        // normally.
        if (data.isComment) {
            delegateHelper.openDocFromComment(jokeCard);
        } else {
            delegateHelper.openDoc(jokeCard);
        }
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData adapter, Context context) {
        // A null RefreshData is replaced with an empty one before being wrapped with the context.
        if (adapter == null) {
            adapter = RefreshData.emptyData("");
        }
        ActionHelperRelatedData relatedData = new ActionHelperRelatedData(adapter, context);
        delegateHelper.updateRelatedData(relatedData);
    }

}
