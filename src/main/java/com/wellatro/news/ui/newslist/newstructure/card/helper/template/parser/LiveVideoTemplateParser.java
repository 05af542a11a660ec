/*
 * Builds a LiveVideoAction.Data from the "docid" parameter plus the card's impression, log and
 * page ids.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.LiveVideoAction;

import org.json.JSONObject;

public class LiveVideoTemplateParser implements IActionDataParser<LiveVideoAction.Data>{
    public JSONObject actionParams;
    public Card card;

    public LiveVideoTemplateParser(JSONObject jsonObject, Card card) {
        this.actionParams = jsonObject;
        this.card = card;
    }

    @Override
    public LiveVideoAction.Data parse() {
        LiveVideoAction.Data data = new LiveVideoAction.Data();
        if (actionParams != null) {
            data.docId = actionParams.optString("docid");
        }
        // The two steps are independent. A null JSON object still yields card ids, and a null card
        // still yields the document id, which is an empty string when the key is absent.
        if (card != null) {
            data.impId = card.impId;
            data.logMeta = card.log_meta;
            data.pageId = card.pageId;
        }
        return data;
    }
}
