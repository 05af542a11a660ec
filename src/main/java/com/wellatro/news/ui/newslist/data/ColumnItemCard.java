/*
 * Parses one entry of a column card. Only ctype "audio" or "ec_audio" is accepted, and null is
 * returned for anything else or when a required field is empty. The page and impression ids fall
 * back to the parent values the caller passes in.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;

import org.json.JSONObject;

public class ColumnItemCard extends Card {
    private static final long serialVersionUID = 1L;
    public String briefInfo;
    public String price;
    public String globalId;
    public String audioSrc;
    public String mSource;
    /**
     * Read from "a_score"; it is 0 when absent.
     */
    public int score;
    public String url;

    @Nullable
    public static ColumnItemCard fromJSON(String pageId, String impId, JSONObject json) {
        if (null == json) {
            return null;
        }
        ColumnItemCard ret = new ColumnItemCard();
        Card.fromJson(ret, json);

        // Filled only when the entry carried no id of its own.
        if (TextUtils.isEmpty(ret.pageId)) {
            ret.pageId = pageId;
        }

        if (TextUtils.isEmpty(ret.impId)) {
            ret.impId = impId;
        }

        if (TextUtils.equals(ret.cType, "audio")) {
            ret.id = json.optString("docid");
            ret.image = json.optString("image");
            ret.title = json.optString("title");
            ret.mSource = json.optString("source");
            // Audio items need a title, source, image and docid.
            if (TextUtils.isEmpty(ret.title) || TextUtils.isEmpty(ret.mSource) ||
                    TextUtils.isEmpty(ret.image) || TextUtils.isEmpty(ret.id)) {
                return null;
            }
        } else if (TextUtils.equals(ret.cType, "ec_audio")) {
            ret.id = json.optString("docid");
            ret.image = json.optString("image");
            ret.title = json.optString("title");
            ret.briefInfo = json.optString("summary");
            ret.score = json.optInt("a_score");
            // optDouble returns NaN when "price" is missing or not numeric.
            double tempPrice = json.optDouble("price");
            ret.globalId = json.optString("ec_3rd_id");
            ret.audioSrc = json.optString("audio_src");
            ret.mSource = json.optString("source");
            ret.url = json.optString("url");
            // A missing or negative price becomes empty, which the check below rejects. Otherwise
            // the double is formatted with the yuan suffix: 9.9 gives "9.9元" and 10 gives "10.0元".
            if (Double.isNaN(tempPrice) || tempPrice < 0) {
                ret.price = "";
            } else {
                ret.price = tempPrice + "元";
            }
            // For ec_audio, source and url are not required.
            if (TextUtils.isEmpty(ret.id) || TextUtils.isEmpty(ret.audioSrc) ||
                    TextUtils.isEmpty(ret.globalId) || TextUtils.isEmpty(ret.title) ||
                    TextUtils.isEmpty(ret.briefInfo) || TextUtils.isEmpty(ret.image) ||
                    TextUtils.isEmpty(ret.price)) {
                return null;
            }
        } else {
            return null;
        }
        return ret;
    }
}
