/*
 * Turns an audio action's JSON params into a XimaAudioAction.Data. Compared with
 * XimaAudioDeeplinkParser, it reads docid from the JSON and also fills isTransit and autoPlay.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.XimaAudioAction;

import org.json.JSONObject;

public class XimaAudioTemplateParser implements IActionDataParser<XimaAudioAction.Data> {

    public JSONObject actionParams;

    public XimaAudioTemplateParser(JSONObject actionParams) {
        this.actionParams = actionParams;
    }

    @Override
    public XimaAudioAction.Data parse() {
        XimaAudioAction.Data data = new XimaAudioAction.Data();
        if (actionParams != null) {
            // albumid and trackid are read as longs and orderNo as an int, each 0 when absent or
            // not numeric.
            data.albumId = actionParams.optLong("albumid", 0);
            data.trackId = actionParams.optLong("trackid", 0);
            data.docId = actionParams.optString("docid");
            data.orderNum = actionParams.optInt("orderNo");
            data.isPaid = actionParams.optBoolean("isPaid");

            // The three flags default to false when their keys are missing.
            data.isTransit = actionParams.optBoolean("is_transit");
            data.autoPlay = actionParams.optBoolean("auto_play");
            data.playInAlbum = actionParams.optBoolean("play_in_album");
        }
        return data;
    }
}
