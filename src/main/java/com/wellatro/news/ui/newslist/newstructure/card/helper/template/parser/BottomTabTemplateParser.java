/*
 * Maps JSON action parameters to a BottomTabAction.Data holding a tab name and a fallback channel
 * id. Null parameters give a Data whose fields are left untouched.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.BottomTabAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;

import org.json.JSONObject;

public class BottomTabTemplateParser implements IActionDataParser<BottomTabAction.Data> {
    public JSONObject actionParams;

    public BottomTabTemplateParser(JSONObject jsonObject) {
        this.actionParams = jsonObject;
    }

    @Override
    public BottomTabAction.Data parse() {
        BottomTabAction.Data data = new BottomTabAction.Data();
        if (actionParams != null) {
            // optString returns an empty string when a key is absent, so both fields are non-null
            // after this branch.
            data.tab = actionParams.optString("tab");
            data.backupChannelFromId = actionParams.optString("from_id");
        }
        return data;
    }
}
