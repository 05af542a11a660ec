/*
 * Reads the document id, content type and an is_comment flag from JSON into a JokeAction.Data. It
 * then adds the card's impression, log and page ids, and a null source is skipped.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.JokeAction;

import org.json.JSONObject;

public class JokeTemplateParser implements IActionDataParser<JokeAction.Data> {
    public JSONObject actionParams;
    public Card card;

    public JokeTemplateParser(JSONObject jsonObject, Card card) {
        this.actionParams = jsonObject;
        this.card = card;
    }

    @Override
    public JokeAction.Data parse() {
        JokeAction.Data data = new JokeAction.Data();
        if (actionParams != null) {
            data.docId = actionParams.optString("docid");
            data.cType = actionParams.optString("ctype");
            // An absent "is_comment" reads as false.
            data.isComment = actionParams.optBoolean("is_comment");
        }
        // This step runs whether or not parameters exist, so Data can carry tracking ids with no
        // document id.
        if (card != null) {
            data.impId = card.impId;
            data.logMeta = card.log_meta;
            data.pageId = card.pageId;
        }
        return data;
    }
}
