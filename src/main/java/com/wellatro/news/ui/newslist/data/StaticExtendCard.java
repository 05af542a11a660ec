/*
 * Parses a static image card whose click behavior is given by an action type and an action.
 * fromJSON runs the base Card parsing, reads "cardSubType" from the top level, and reads the
 * action type, action and target image URL from "cardDisplayInfo". The card is returned only when
 * a target image URL was found, so a missing "cardDisplayInfo" object also yields null.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "static_extend")
public class StaticExtendCard extends Card implements Serializable {

    private static final long serialVersionUID = 1L;

    public String actionType;// 点击事件的类型
    public String action;	// 点击事件
    public String targetImgUrl;	// 图片url
    public String cardSubType;	// 卡片子类型

    /**
     * Fields start null except cardSubType, which starts empty. fromJSON replaces cardSubType with
     * the "cardSubType" value, or with an empty string when the key is absent.
     */
    public StaticExtendCard() {
        actionType = null;
        action = null;
        targetImgUrl = null;
        cardSubType = "";
    }

    public static StaticExtendCard fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        StaticExtendCard card = new StaticExtendCard();
        Card.fromJson(card, jsonObject);

        card.cardSubType = jsonObject.optString("cardSubType");

        JSONObject extJOb = jsonObject.optJSONObject("cardDisplayInfo");
        if (extJOb != null) {
            card.actionType = extJOb.optString("actionType");
            card.action = extJOb.optString("action");
            card.targetImgUrl = extJOb.optString("targetImageUrl");
        }
        // The image URL is the only required value; actionType and action may be empty.
        if (TextUtils.isEmpty(card.targetImgUrl)) {
            return null;
        }else {
            return card;
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }
}
