/*
 * Builds a UrlAction.Data from the url and fullscreenFlag in the JSON params and from the Card's
 * impression id and log meta.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.UrlAction;

import org.json.JSONObject;

public class UrlTemplateParser implements IActionDataParser<UrlAction.Data> {
    public JSONObject actionParams;
    public Card card;

    public UrlTemplateParser(JSONObject actionParams, Card card) {
        this.actionParams = actionParams;
        this.card = card;
    }

    @Override
    public UrlAction.Data parse() {
        UrlAction.Data data = new UrlAction.Data();
        if (actionParams != null) {
            data.url = actionParams.optString("url");
            // The flag is kept as a string, "" when absent, and is not converted to a boolean.
            data.fullscreenFlag = actionParams.optString("fullscreenFlag");
        }
        if (card != null) {
            data.impId = card.impId;
            data.logMeta = card.log_meta;
            // Unlike TaskCenterTemplateParser and TopicTemplateParser, this parser also hands over
            // the Card reference itself.
            data.card = card;
        }
        return data;
    }
}
