/*
 * Builds a XimaAudioAction.Data for a deeplink. Album, track, order and paid flag come from the
 * JSON params, while the document id is supplied by the caller instead of being read from them.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.XimaAudioAction;

import org.json.JSONObject;

public class XimaAudioDeeplinkParser implements IActionDataParser<XimaAudioAction.Data> {

    public JSONObject actionParams;
    public String docId;

    public XimaAudioDeeplinkParser(String docId, JSONObject actionParams) {
        this.actionParams = actionParams;
        this.docId = docId;
    }

    @Override
    public XimaAudioAction.Data parse() {
        XimaAudioAction.Data data = new XimaAudioAction.Data();
        if (actionParams != null) {
            // The ids are longs that default to 0 when absent.
            data.albumId = actionParams.optLong("albumid", 0);
            data.trackId = actionParams.optLong("trackid", 0);
            // The caller's docId is applied only inside this block, so null params leave docId at
            // Data's default even when a docId was passed.
            data.docId = docId;
            data.orderNum = actionParams.optInt("orderNo");
            data.isPaid = actionParams.optBoolean("isPaid");

            data.playInAlbum = actionParams.optBoolean("play_in_album");
        }
        return data;
    }
}
