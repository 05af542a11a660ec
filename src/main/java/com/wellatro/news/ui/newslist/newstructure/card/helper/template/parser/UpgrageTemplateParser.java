/*
 * Turns an upgrade action's JSON params into an UpgrageAction.Data with a target url and a version
 * code.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.UpgrageAction;

import org.json.JSONObject;

public class UpgrageTemplateParser implements IActionDataParser<UpgrageAction.Data> {

    public JSONObject actionParams;

    public UpgrageTemplateParser(JSONObject actionParams) {
        this.actionParams = actionParams;
    }

    @Override
    public UpgrageAction.Data parse() {
        UpgrageAction.Data data = new UpgrageAction.Data();
        if (actionParams != null) {
            data.url = actionParams.optString("url");
            // version is read as an int, and an absent or non-numeric value gives 0. A url missing
            // from the params becomes "".
            data.versionCode = actionParams.optInt("version", 0);
        }
        return data;
    }
}
