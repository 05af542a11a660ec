/*
 * Turns an action's JSON parameters into an AppAction.Data whose url comes from the "scheme" key.
 * Each call to parse builds a new Data object.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.AppAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;

import org.json.JSONObject;

public class AppTemplateParser implements IActionDataParser<AppAction.Data> {
    public JSONObject actionParams;

    public AppTemplateParser(JSONObject jsonObject) {
        this.actionParams = jsonObject;
    }

    @Override
    public AppAction.Data parse() {
        AppAction.Data data = new AppAction.Data();
        if (actionParams != null) {
            // A missing key yields an empty string, never null.
            data.url = actionParams.optString("scheme", "");
        }
        return data;
    }
}
