/*
 * Builds a TopicAction.Data by reading docid, ctype, dtype and url from the JSON params and
 * copying impression id, log meta and page id from the Card. Either source may be null, and its
 * fields are then left at Data's defaults.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TopicAction;

import org.json.JSONObject;

public class TopicTemplateParser implements IActionDataParser<TopicAction.Data> {

    public JSONObject actionParams;
    public Card card;

    public TopicTemplateParser(JSONObject actionParams, Card card) {
        this.actionParams = actionParams;
        this.card = card;
    }

    @Override
    public TopicAction.Data parse() {
        TopicAction.Data data = new TopicAction.Data();
        if (actionParams != null) {
            data.docId = actionParams.optString("docid");
            data.cType = actionParams.optString("ctype");
            // optInt gives 0 when dtype is absent or not numeric.
            data.dType = actionParams.optInt("dtype");
            data.url = actionParams.optString("url");
        }
        if (card != null) {
            data.impId = card.impId;
            data.logMeta = card.log_meta;
            data.pageId = card.pageId;
        }
        return data;
    }
}
