/*
 * Reads a list type, a rank type and a numeric rank list id from JSON into a RankListAction.Data.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.RankListAction;

import org.json.JSONObject;

public class RankListTemplateParser implements IActionDataParser<RankListAction.Data> {
    public JSONObject actionParams;

    public RankListTemplateParser(JSONObject jsonObject) {
        this.actionParams = jsonObject;
    }

    @Override
    public RankListAction.Data parse() {
        RankListAction.Data data = new RankListAction.Data();
        if (actionParams != null) {
            data.type = actionParams.optString("type", "");
            data.rankType = actionParams.optString("rank_type");
            // A missing or non-numeric "rank_list_id" yields 0, and "type" and "rank_type" both
            // fall back to empty strings. With null parameters nothing is assigned.
            data.rankListId = actionParams.optInt("rank_list_id", 0);
        }
        return data;
    }
}
