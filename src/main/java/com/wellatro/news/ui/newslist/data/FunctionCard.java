/*
 * Parses a feature card from JSON and validates it against its display type and action, returning
 * null whenever a required field is missing. Every card needs a title. Display types 14, 18 and 19
 * read extra text from "displayConfig". Types 18 and 19, plus the audio album, bottom tab and
 * micro talk actions, also need a non-empty image. Each of these actions reads its own keys from
 * the same "displayConfig" object.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(contentType = "feature", createBy = "CardFactoryForFunctions")
public class FunctionCard extends Card {

    private static final long serialVersionUID = 1L;
    public String action;
    public String actionParam;
    public String actionName;
    public String millionaireDesc;
    public String millionaireTime;
    public String millionaireDate;
    public String millionaireBonusName;
    public String millionaireBonus;
    public String logo;
    public double picScale;
    public long trackid;
    public int orderNo;
    public boolean isPaid;
    public long albumid;
    public String tabId;
    // Make sure follows constants is the same with server side
    public static final String AUDIO_ALBUM = "audio-album";
    public static final String BOTTOM_TAB = "bottom_tab";
    public static final String MICRO_TALK = "micro_talk";

    public int talkId;

    @Nullable
    public static FunctionCard fromJSON(JSONObject jobj) {
        if (jobj == null) {
            return null;
        }

        FunctionCard fc = new FunctionCard();
        // The reads below run after Card.fromJson, so they take precedence for image, title,
        // log_meta and displayType.
        Card.fromJson(fc, jobj);
        fc.image = jobj.optString("image");
        fc.title = jobj.optString("title");
        fc.action = jobj.optString("action");
        fc.actionName = jobj.optString("actionName");
        fc.actionParam = jobj.optString("actionParam");
        fc.log_meta = jobj.optString("logMeta");
        // displayType is -1 when "dtype" is absent, which matches none of the special cases below.
        fc.displayType = jobj.optInt("dtype", -1);
        if (TextUtils.isEmpty(fc.title)) {
            return null;
        }
        // million invitation display types: 18, 14 and 19
        if (fc.displayType == 19
                || fc.displayType == 14
                || fc.displayType == 18) {
            JSONObject config = jobj.optJSONObject("displayConfig");
            if (config != null) {
                fc.millionaireDesc = config.optString("desc");
                fc.millionaireDate = config.optString("time_name");
                fc.millionaireTime = config.optString("time");
                fc.millionaireBonusName = config.optString("bonus_name");
                fc.millionaireBonus = config.optString("bonus");
                fc.logo = config.optString("logo");
                // optDouble yields NaN when pic_scale is missing.
                fc.picScale = config.optDouble("pic_scale");
            }
            // Type 14 needs all five strings, while type 19 below needs only desc, time and bonus.
            // Type 18 has no text check here but still needs an image below.
            if (fc.displayType == 14
                    && (TextUtils.isEmpty(fc.millionaireDesc) || TextUtils.isEmpty(fc.millionaireDate)
                    || TextUtils.isEmpty(fc.millionaireTime) || TextUtils.isEmpty(fc.millionaireBonusName)
                    || TextUtils.isEmpty(fc.millionaireBonus))) {
                return null;
            }
            if (fc.displayType == 19
                    && (TextUtils.isEmpty(fc.millionaireDesc) || TextUtils.isEmpty(fc.millionaireTime)
                    || TextUtils.isEmpty(fc.millionaireBonus))) {
                return null;
            }
        }

        // Types 18 and 19 are rejected when they have no image; every other type passes this gate
        // even without one.
        if (!(fc.displayType == 18 || fc.displayType == 19) || !TextUtils.isEmpty(fc.image)) {

            if (TextUtils.equals(fc.action, FunctionCard.AUDIO_ALBUM)) {
                if (TextUtils.isEmpty(fc.image)) {
                    return null;
                }
                JSONObject config = jobj.optJSONObject("displayConfig");
                if (config != null) {
                    // docId from displayConfig replaces the id set earlier, and becomes an empty
                    // string if the key is missing.
                    fc.id = config.optString("docId");
                    fc.albumid = config.optLong("albumid");
                    fc.trackid = config.optLong("trackid");
                    fc.orderNo = config.optInt("orderNo");
                    fc.isPaid = config.optBoolean("isPaid");
                }
            }
            if (TextUtils.equals(fc.action, FunctionCard.BOTTOM_TAB)) {
                if (TextUtils.isEmpty(fc.image)) {
                    return null;
                }
                JSONObject config = jobj.optJSONObject("displayConfig");
                if (config != null) {
                    fc.tabId = config.optString("tabId");
                }
            }
            // display type 20 is used for micro talk cards
            if (fc.displayType == 20 || MICRO_TALK.equalsIgnoreCase(fc.action)) {
                if (TextUtils.isEmpty(fc.image)) {
                    return null;
                }
                // Forcing type 20 means cards matched only by the micro_talk action, compared
                // ignoring case, also carry display type 20.
                fc.displayType = 20;
                JSONObject config = jobj.optJSONObject("displayConfig");
                if (config != null) {
                    fc.talkId = config.optInt("talk_id");
                }
            }
            return fc;
        }
        return null;
    }

    @Override
    public Card createFrom(JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }
}
