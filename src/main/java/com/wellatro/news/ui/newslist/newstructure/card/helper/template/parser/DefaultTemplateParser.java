/*
 * Builds a DefaultAction.Data holding a document id, a request number and a URL built from them.
 * It then attaches the source card and its tracking fields.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.DefaultAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;

import org.json.JSONObject;

public class DefaultTemplateParser implements IActionDataParser<DefaultAction.Data> {
    public JSONObject actionParams;
    public Card card;

    public DefaultTemplateParser(JSONObject jsonObject, Card card) {
        this.actionParams = jsonObject;
        this.card = card;
    }

    @Override
    public DefaultAction.Data parse() {
        DefaultAction.Data data = new DefaultAction.Data();
        if (actionParams != null) {
            data.docId = actionParams.optString("docid");
            data.requestParams = actionParams.optString("number");
            // The base URL depends on the debug-server switch. For docid "abc" and number "5" the
            // result is that base followed by "abc&number=5&action_src=3", and missing keys insert
            // empty strings.
            data.url = (CommonBusinessModule.getInstance().isDebugServer()
                    ? DefaultAction.BaseUrl_A3 : DefaultAction.BaseUrl_A1)
                    + data.docId + "&number=" + data.requestParams + "&action_src=3";
        }
        if (card != null) {
            data.impId = card.impId;
            data.logMeta = card.log_meta;
            data.mCard = card;
        }
        return data;
    }
}
