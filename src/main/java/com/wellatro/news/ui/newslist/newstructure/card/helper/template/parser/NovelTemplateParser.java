/*
 * Reads the "docid" key from JSON into a NovelAction.Data, the same Data type the deeplink parser
 * builds, but taken from action parameters.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.NovelAction;

import org.json.JSONObject;

public class NovelTemplateParser implements IActionDataParser<NovelAction.Data> {
    public JSONObject actionParams;

    public NovelTemplateParser(JSONObject jsonObject) {
        this.actionParams = jsonObject;
    }

    @Override
    public NovelAction.Data parse() {
        NovelAction.Data data = new NovelAction.Data();
        if (actionParams != null) {
            // A missing key gives an empty string, and null parameters leave docId unset.
            data.docId = actionParams.optString("docid");
        }
        return data;
    }
}
