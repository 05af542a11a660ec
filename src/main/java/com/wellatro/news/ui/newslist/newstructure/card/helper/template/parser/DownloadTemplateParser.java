/*
 * Reads a download target URL and an install flag from JSON into a new DownloadAction.Data.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.DownloadAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;

import org.json.JSONObject;

public class DownloadTemplateParser implements IActionDataParser<DownloadAction.Data>{
    public JSONObject actionParams;

    public DownloadTemplateParser(JSONObject jsonObject) {
        this.actionParams = jsonObject;
    }

    @Override
    public DownloadAction.Data parse() {
        DownloadAction.Data data = new DownloadAction.Data();
        if (actionParams != null) {
            data.url = actionParams.optString("url");
            // A missing "install" key reads as false and a missing "url" as an empty string. With
            // null parameters neither field is touched.
            data.install = actionParams.optBoolean("install");
        }
        return data;
    }
}
