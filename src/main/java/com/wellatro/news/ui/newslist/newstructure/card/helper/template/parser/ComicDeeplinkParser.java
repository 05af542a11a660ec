/*
 * Builds a ComicAction.Data from a document id passed in directly, plus one flag read from JSON.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.ComicAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;

import org.json.JSONObject;

public class ComicDeeplinkParser implements IActionDataParser<ComicAction.Data> {
    public JSONObject actionParams;
    public String docId;

    public ComicDeeplinkParser(String docId, JSONObject jsonObject) {
        this.actionParams = jsonObject;
        this.docId = docId;
    }

    @Override
    public ComicAction.Data parse() {
        ComicAction.Data data = new ComicAction.Data();
        // The docId is copied only inside this branch, so a null JSON object yields Data without
        // the id even when one was passed to the constructor.
        if (actionParams != null) {
            data.docId = docId;
            data.isDefaultSetToCatalog = actionParams.optBoolean("isDefaultSetToCatalog", false);
        }
        return data;
    }
}
