/*
 * Turns a video action's JSON params into a VideoAction.Data holding the document id, media type,
 * SDK provider, display and finish modes, and the transit and comment flags.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.VideoAction;

import org.json.JSONObject;

public class VideoTemplateParser implements IActionDataParser<VideoAction.Data> {

    public JSONObject actionParams;

    public VideoTemplateParser(JSONObject actionParams) {
        this.actionParams = actionParams;
    }

    @Override
    public VideoAction.Data parse() {
        VideoAction.Data data = new VideoAction.Data();
        if (actionParams != null) {
            data.docId = actionParams.optString("docid", "");
            // An absent or non-numeric mtype gives 0.
            data.mType = actionParams.optInt("mtype");
            data.sdkProvider = actionParams.optString("sdk_provider", "");
            data.displayMode = actionParams.optString("display_mode", "");
            // finish_play is stored in finishMode. With no fallback given, optString returns ""
            // for a missing key, the same result as the explicit "" fallbacks above.
            data.finishMode = actionParams.optString("finish_play");
            // Both flags are false when their keys are absent.
            data.isTransit = actionParams.optBoolean("is_transit");
            data.isComment = actionParams.optBoolean("is_comment");
        }
        return data;
    }
}
