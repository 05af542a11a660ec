/*
 * Wraps the action parameters unchanged as the display configuration of a MiguTVAction.Data.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.MiguTVAction;

import org.json.JSONObject;

public class MiguTvTemplateParser implements IActionDataParser<MiguTVAction.Data> {
    public JSONObject actionParams;

    public MiguTvTemplateParser(JSONObject actionData) {
        this.actionParams = actionData;
    }

    @Override
    public MiguTVAction.Data parse() {
        MiguTVAction.Data data = new MiguTVAction.Data();
        // The same JSONObject reference is stored, even when it is null, so later edits to it show
        // through displayConfig.
        data.displayConfig = actionParams;
        return data;
    }
}
