/*
 * Reads an action type, a TV type and an open value, all as strings, from JSON into a
 * MiguTvStationAction.Data.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.MiguTvStationAction;

import org.json.JSONObject;

public class MiguTvStationTemplateParser implements IActionDataParser<MiguTvStationAction.Data> {
    public JSONObject actionParams;

    public MiguTvStationTemplateParser(JSONObject actionData) {
        this.actionParams = actionData;
    }

    @Override
    public MiguTvStationAction.Data parse() {
        MiguTvStationAction.Data data = new MiguTvStationAction.Data();
        if (actionParams != null) {
            // Each key falls back to an empty string when absent. With null parameters the fields
            // keep whatever values the Data class sets.
            data.actionType = actionParams.optString("action_type");
            data.tvType = actionParams.optString("tv_type");
            data.openValue = actionParams.optString("open_value");
        }
        return data;
    }
}
