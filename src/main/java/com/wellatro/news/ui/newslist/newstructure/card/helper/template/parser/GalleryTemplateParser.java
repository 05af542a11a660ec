/*
 * Fills a GalleryAction.Data from two independent sources: the document id, content type and a raw
 * "data" string from JSON, and the tracking ids from the card.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.GalleryAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;

import org.json.JSONObject;

public class GalleryTemplateParser implements IActionDataParser<GalleryAction.Data> {
    public JSONObject actionParams;
    public Card card;

    public GalleryTemplateParser(JSONObject jsonObject, Card card) {
        this.actionParams = jsonObject;
        this.card = card;
    }

    @Override
    public GalleryAction.Data parse() {
        GalleryAction.Data data = new GalleryAction.Data();
        if (actionParams != null) {
            data.docId = actionParams.optString("docid");
            data.cType = actionParams.optString("ctype");
            // The "data" value is kept as a string. If it holds a JSON object, optString gives
            // that object's text form rather than a parsed object.
            data.data = actionParams.optString("data");
        }

        if (card != null) {
            data.impId = card.impId;
            data.logMeta = card.log_meta;
            data.pageId = card.pageId;
        }
        return data;
    }
}
