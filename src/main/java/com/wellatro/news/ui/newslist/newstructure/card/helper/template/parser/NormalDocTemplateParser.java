/*
 * Builds a NormalDocAction.Data from document fields in the JSON parameters and tracking data from
 * the card. The channel origin id can come from either source, and when a card is given, its value
 * replaces the one from JSON.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.NormalDocAction;

import org.json.JSONObject;

public class NormalDocTemplateParser implements IActionDataParser<NormalDocAction.Data> {
    public JSONObject actionParams;
    public Card card;

    public NormalDocTemplateParser(JSONObject jsonObject, Card card) {
        this.actionParams = jsonObject;
        this.card = card;
    }

    @Override
    public NormalDocAction.Data parse() {
        NormalDocAction.Data data = new NormalDocAction.Data();
        if (actionParams != null) {
            data.docId = actionParams.optString("docid");
            data.cType = actionParams.optString("ctype");
            data.mType = actionParams.optInt("mtype");
            // Absent boolean keys read as false, and an absent "mtype" reads as 0.
            data.isGov = actionParams.optBoolean("is_gov");
            data.url = actionParams.optString("third_url");
            // 如果是中转地址
            data.isTransit = actionParams.optBoolean("is_transit");
            data.isComment = actionParams.optBoolean("is_comment");
            String optString = actionParams.optString("channelFromId");
            // An empty value is skipped, so the field keeps its prior value.
            if (!TextUtils.isEmpty(optString)) {
                data.channelFromId = optString;
            }
        }
        if (card != null) {
            data.impId = card.impId;
            data.logMeta = card.log_meta;
            data.pageId = card.pageId;
            // The child channel id wins over the card's channel id. For example, child "c1" with
            // channel "news" gives "c1", while an empty child gives "news" even if that is empty
            // too.
            if (!TextUtils.isEmpty(card.channelChildFromId)) {
                data.channelFromId = card.channelChildFromId;
            } else {
                data.channelFromId = card.channelFromId;
            }
        }
        return data;
    }
}
