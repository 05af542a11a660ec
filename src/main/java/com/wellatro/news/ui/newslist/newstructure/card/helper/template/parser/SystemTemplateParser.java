/*
 * Turns a system action's JSON params into a SystemAction.Data holding the "settingPage" string,
 * and returns a new Data on each parse() call.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.SystemAction;

import org.json.JSONObject;

public class SystemTemplateParser implements IActionDataParser<SystemAction.Data> {
    public JSONObject actionParams;

    public SystemTemplateParser(JSONObject actionParams) {
        this.actionParams = actionParams;
    }

    @Override
    public SystemAction.Data parse() {
        SystemAction.Data data = new SystemAction.Data();
        if (actionParams != null) {
            // A missing key gives the empty-string fallback.
            data.settingPage = actionParams.optString("settingPage", "");
        }
        return data;
    }
}
