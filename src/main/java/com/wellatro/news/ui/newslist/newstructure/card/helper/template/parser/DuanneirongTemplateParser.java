/*
 * Combines document fields from the JSON parameters with impression, log and page ids from the
 * card into one DuanneirongAction.Data. Each source is applied only when it is non-null.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.DuanneirongAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;

import org.json.JSONObject;

public class DuanneirongTemplateParser implements IActionDataParser<DuanneirongAction.Data> {
    public JSONObject actionParams;
    public Card card;

    public DuanneirongTemplateParser(JSONObject jsonObject, Card card) {
        this.actionParams = jsonObject;
        this.card = card;
    }

    @Override
    public DuanneirongAction.Data parse() {
        DuanneirongAction.Data data = new DuanneirongAction.Data();
        if (actionParams != null) {
            data.docId = actionParams.optString("docid");
            data.cType = actionParams.optString("ctype");
            // The mtype and dtype values are read as integers and become 0 when absent, so a real
            // 0 cannot be told apart from a missing key.
            data.mType = actionParams.optInt("mtype");
            data.dType = actionParams.optInt("dtype");
        }
        if (card != null) {
            data.impId = card.impId;
            data.logMeta = card.log_meta;
            data.pageId = card.pageId;
        }
        return data;
    }
}
