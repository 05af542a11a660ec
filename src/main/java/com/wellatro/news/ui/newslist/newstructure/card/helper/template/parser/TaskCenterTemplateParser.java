/*
 * Builds a TaskCenterAction.Data from two independent sources: the url comes from the JSON params,
 * and the impression id and log meta come from the Card.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TaskCenterAction;

import org.json.JSONObject;

public class TaskCenterTemplateParser implements IActionDataParser<TaskCenterAction.Data> {

    public JSONObject actionParams;
    public Card card;

    public TaskCenterTemplateParser(JSONObject actionParams, Card card) {
        this.actionParams = actionParams;
        this.card = card;
    }

    @Override
    public TaskCenterAction.Data parse() {
        TaskCenterAction.Data data = new TaskCenterAction.Data();
        if (actionParams != null) {
            data.url = actionParams.optString("url");
        }
        // This is checked separately from actionParams, so null params still yield the card fields
        // and a null card still yields the url.
        if (card != null) {
            data.impId = card.impId;
            data.logMeta = card.log_meta;
        }
        return data;
    }
}
