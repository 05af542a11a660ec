/*
 * Turns a talk action's JSON params into a TalkAction.Data holding a numeric talk id and a ctype
 * string.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TalkAction;

import org.json.JSONObject;

public class TalkTemplateParser implements IActionDataParser<TalkAction.Data> {

    public JSONObject actionParams;

    public TalkTemplateParser(JSONObject actionParams) {
        this.actionParams = actionParams;
    }

    @Override
    public TalkAction.Data parse() {
        TalkAction.Data data = new TalkAction.Data();
        if (actionParams != null) {
            try {
                // talk_id is read as text and then parsed. A missing key yields "", which like
                // "abc" throws NumberFormatException; the exception is swallowed, so talkId keeps
                // Data's default while cType is still read.
                data.talkId = Integer.parseInt(actionParams.optString("talk_id", ""));
            } catch (NumberFormatException e) {
            }
            data.cType = actionParams.optString("ctype");
        }
        return data;
    }

}
