/*
 * Reads an open type, a category id and an open value from JSON into a
 * MiguTvJumpChannelAction.Data. Null parameters return a Data with the class's own field values.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.MiguTvJumpChannelAction;

import org.json.JSONObject;

public class MiguTvJumpChannelTemplateParser implements IActionDataParser<MiguTvJumpChannelAction.Data> {
    public JSONObject actionParams;

    public MiguTvJumpChannelTemplateParser(JSONObject actionData) {
        this.actionParams = actionData;
    }

    @Override
    public MiguTvJumpChannelAction.Data parse() {

        MiguTvJumpChannelAction.Data data = new MiguTvJumpChannelAction.Data();
        if (actionParams != null) {
            // An absent "open_type" reads as 0, and absent string keys read as empty strings
            // rather than null.
            data.openType = actionParams.optInt("open_type");
            data.categoryId = actionParams.optString("category_id");
            data.openValue = actionParams.optString("open_value");
        }

        return data;
    }

}
