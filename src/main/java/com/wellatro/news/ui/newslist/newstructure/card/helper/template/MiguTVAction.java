/*
 * Builds a MiguTvCard from the JSON displayConfig of a parsed payload and opens it through a
 * MiguTvCardViewActionHelper. The helper gets its RefreshData and context from
 * updateRefreshDataAndContext, which must be called before processAction; a null RefreshData is
 * first replaced with an empty one.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.MiguTvCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.MiguTvCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import org.json.JSONObject;

public class MiguTVAction implements ITemplateAction<MiguTVAction.Data> {

    public static class Data implements IActionData {
        /**
         * The only payload field; MiguTvCard.parseDisplayConfig fills the card's fields from it.
         */
        public JSONObject displayConfig;

    }

    public MiguTvCardViewActionHelper delegateHelper;

    public MiguTVAction() {
        delegateHelper = MiguTvCardViewActionHelper.createFrom();
    }

    @Override
    public void processAction(IActionDataParser<MiguTVAction.Data> actionDataParser) {

        if (actionDataParser == null) {
            return;
        }
        Data data = actionDataParser.parse();
        MiguTvCard card = new MiguTvCard();
        // The flag is set before parsing, so it is present whatever displayConfig contains.
        card.isGeneralAction = true;
        MiguTvCard.parseDisplayConfig(card, data.displayConfig);
        delegateHelper.openDoc(card);
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData adapter, Context context) {
        if (adapter == null) {
            adapter = RefreshData.emptyData("");
        }
        ActionHelperRelatedData relatedData = new ActionHelperRelatedData(adapter, context);
        delegateHelper.updateRelatedData(relatedData);
    }
}
