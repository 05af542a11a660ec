/*
 * Builds a ComicAction.Data in two independent steps. The document id and catalog flag come from
 * the JSON parameters, and the impression, log and page fields are copied from the card. Either
 * input may be null, and only its own step is skipped.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.ComicAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;

import org.json.JSONObject;

public class ComicTemplateParser implements IActionDataParser<ComicAction.Data> {
    public JSONObject actionParams;
    public Card card;

    public ComicTemplateParser(JSONObject jsonObject, Card card) {
        this.actionParams = jsonObject;
        this.card = card;
    }

    @Override
    public ComicAction.Data parse() {
        ComicAction.Data data = new ComicAction.Data();
        if (actionParams != null) {
            data.docId = actionParams.optString("docid");
            // An absent flag reads as false.
            data.isDefaultSetToCatalog = actionParams.optBoolean("isDefaultSetToCatalog", false);
        }
        if (card != null) {
            data.impId = card.impId;
            data.logMeta = card.log_meta;
            data.pageId = card.pageId;
        }
        return data;
    }
}
