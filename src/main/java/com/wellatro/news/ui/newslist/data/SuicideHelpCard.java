/*
 * Parses a help card whose images and contact details come from a nested "extra" object. A
 * background image URL is always required. When "needMoreTab" is true, a phone background, a phone
 * number and a more-info URL are also required, and a footer action pointing to that URL is
 * attached. Any unmet requirement makes the parser return null rather than a partial card.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "welfare_suicide")
public class SuicideHelpCard extends Card {

    private static final long serialVersionUID = 2L;

    /**
     * These fields default to "", so a card built without parsing holds empty strings rather than
     * nulls.
     */
    public String mBgUrl = "";
    public String mPhoneBgUrl = "";
    public String mPhoneNumber = "";
    public boolean needMoreTab = false;

    @Nullable
    public static SuicideHelpCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        SuicideHelpCard card = new SuicideHelpCard();
        // Base fields are parsed before "extra" is checked, so the card is still discarded if
        // "extra" is missing.
        Card.fromJson(card, jsonObject);

        JSONObject extraJSON = jsonObject.optJSONObject("extra");
        if (extraJSON == null) {
            return null;
        }

        card.mBgUrl = extraJSON.optString("bgImgUrl");
        card.mPhoneBgUrl = extraJSON.optString("phonebgUrl");
        card.mPhoneNumber = extraJSON.optString("phoneNumber");
        // Kept local, because it only reaches the card through the display info action below.
        String moreInfoUrl = extraJSON.optString("moreInfoUrl");
        card.needMoreTab = extraJSON.optBoolean("needMoreTab", false);

        if (TextUtils.isEmpty(card.mBgUrl)) {
            return null;
        }
        // Without the more tab the phone fields may be empty. With it, for example needMoreTab
        // true and phoneNumber "", the card is rejected.
        if (card.needMoreTab && (TextUtils.isEmpty(card.mPhoneBgUrl) || TextUtils.isEmpty(card.mPhoneNumber) || TextUtils.isEmpty(moreInfoUrl))) {
            return null;
        }

        if (card.needMoreTab) {
            // Replaces any display info that Card.fromJson may have set.
            card.mDisplayInfo = new CardDisplayInfo();
            card.mDisplayInfo.action = moreInfoUrl;
            card.mDisplayInfo.actionType = "url";
            card.mDisplayInfo.footerTitle = "更多免费咨询";
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
