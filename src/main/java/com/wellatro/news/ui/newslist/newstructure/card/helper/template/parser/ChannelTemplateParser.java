/*
 * Reads channel navigation parameters from JSON into a new ChannelAction.Data on each parse call.
 * Null parameters leave every field at the Data class's own values.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.ChannelAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;

import org.json.JSONObject;

public class ChannelTemplateParser implements IActionDataParser<ChannelAction.Data> {
    public JSONObject actionParams;

    public ChannelTemplateParser(JSONObject jsonObject) {
        this.actionParams = jsonObject;
    }

    @Override
    public ChannelAction.Data parse() {
        ChannelAction.Data data = new ChannelAction.Data();
        if (actionParams != null) {
            data.fromId = actionParams.optString("from_id");
            data.name = actionParams.optString("channel_name");
            // Missing "create" or "force_to_home" keys read as false, and missing string keys read
            // as empty strings rather than null.
            data.create = actionParams.optBoolean("create", false);
            data.group_fromId = actionParams.optString("group_from_id");
            data.doc_id = actionParams.optString("doc_id");
            data.force_to_home = actionParams.optBoolean("force_to_home");
        }
        return data;
    }
}
