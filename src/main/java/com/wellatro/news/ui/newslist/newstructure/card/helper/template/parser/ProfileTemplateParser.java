/*
 * Reads a profile id and a tab name from JSON into a ProfileAction.Data. Either key reads as an
 * empty string when absent.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.ProfileAction;

import org.json.JSONObject;

//  用户资料页
public class ProfileTemplateParser implements IActionDataParser<ProfileAction.Data> {
    public JSONObject actionParams;

    public ProfileTemplateParser(JSONObject jsonObject) {
        this.actionParams = jsonObject;
    }

    @Override
    public ProfileAction.Data parse() {
        ProfileAction.Data data = new ProfileAction.Data();
        // With null parameters neither field is assigned, so both keep the Data class's own
        // values.
        if (actionParams != null) {
            data.profileId = actionParams.optString("profile_id");
            data.tab = actionParams.optString("tab");
        }
        return data;
    }
}
