/*
 * Builds a promotion card from feed JSON, taking the title from the top level and two image URLs
 * from the nested "extra" object. createFrom simply delegates to fromJson, and a card is produced
 * only when both image URLs are present.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "yidianhao_promotion")
public class WellaTroHaoPromotionCard extends Card {

    private static final long serialVersionUID = 2L;

    public String mPromotionTitle = "";
    public String titleImageUrl;
    public String bgUrl;
    /**
     * Returns null for null input, for a missing "extra" object, or when either image URL is
     * empty. optString yields "" for absent keys, so a missing key fails the check too. Base
     * fields are filled before this card's own fields.
     */
    @Nullable
    public static WellaTroHaoPromotionCard fromJson(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        WellaTroHaoPromotionCard card = new WellaTroHaoPromotionCard();
        Card.fromJson(card, jo);
        card.mPromotionTitle = jo.optString("title");
        JSONObject promotionJson = jo.optJSONObject("extra");
        if (promotionJson == null) {
            return null;
        }
        card.bgUrl = promotionJson.optString("bkImgUrl");
        card.titleImageUrl = promotionJson.optString("titleImgUrl");
        if (TextUtils.isEmpty(card.titleImageUrl) ||TextUtils.isEmpty(card.bgUrl)) {
            return null;
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return WellaTroHaoPromotionCard.fromJson(jsonObject);
    }

}
