/*
 * Reads a daily theme id and, when present, a nested "header" object that Gson maps onto
 * DailyThemeInfoBean.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.DailyThemeAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;

import org.json.JSONObject;

public class DailyThemeTemplateParser implements IActionDataParser<DailyThemeAction.Data> {
    public JSONObject actionParams;

    public DailyThemeTemplateParser(JSONObject jsonObject) {
        this.actionParams = jsonObject;
    }

    @Override
    public DailyThemeAction.Data parse() {
        DailyThemeAction.Data data = new DailyThemeAction.Data();
        if (actionParams != null) {
            data.dailyThemeId = actionParams.optString("daily_theme_id");
            // optJSONObject returns null when "header" is missing or is not an object, which
            // leaves dailyThemeInfo unset.
            JSONObject jsonObject = actionParams.optJSONObject("header");
            if (jsonObject != null) {
                Gson gson = new Gson();
                // The header is turned back into text and read by Gson, which may throw out of
                // parse if a field's JSON type does not fit the bean.
                data.dailyThemeInfo = gson.fromJson(jsonObject.toString(), new TypeToken<DailyThemeInfoBean>() {}.getType());
            }
        }
        return data;
    }
}
