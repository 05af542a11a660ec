/*
 * Builds an Olympic header card that holds child cards parsed from its items array, plus a bottom
 * flag, a card URL, a card type and styling copied into a CardExtend. Child cards are appended as
 * given by the parseContentCard override. canShowCard decides visibility from display type, URL
 * and item count, while the scrolling and divider overrides all return false.
 */
package com.wellatro.news.ui.newslist.data.olympic;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTopLayer;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "olympic_header_contents")
public class OlympicTopicCard extends ComplexListCard<Card> {
    private static final long serialVersionUID = 5527506513720727094L;
    public boolean showBottom;
    public String cardUrl;
    public String cardType;
    public TemplateComplexTopLayer.CardExtend cardExtend = new TemplateComplexTopLayer.CardExtend();

    @Nullable
    public static OlympicTopicCard fromJSON(JSONObject jo) {
        if (jo == null)
            return null;
        OlympicTopicCard card = new OlympicTopicCard();
        card.contentArray = jo.optJSONArray("items");
        Card.fromJson(card, jo);
        // contentList must exist before parseContentCards runs, because the parseContentCard
        // override appends to it.
        card.contentList = new ArrayList<>();
        card.parseContentCards();
        JSONObject cardExtend = jo.optJSONObject("cardExtend");
        // Without cardExtend the CardExtend object keeps whatever defaults its constructor gives.
        if (cardExtend != null) {
            card.cardExtend.setAdPic(cardExtend.optString("adPic"));
            card.cardExtend.setAdPicNight(cardExtend.optString("adPicNight"));
            card.cardExtend.setCssDtype(cardExtend.optInt("cssDtype"));
            card.cardExtend.setCardCss(cardExtend.optString("cardCss"));
            card.cardExtend.setBlank(cardExtend.optBoolean("isBlank"));
        }
        // Only an end_flag of exactly 1 shows the bottom; a missing key reads as 0, so false.
        card.showBottom = jo.optInt("end_flag") == 1;
        card.cardUrl = jo.optString("card_url");
        card.cardType = jo.optString("card_type");
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    @Override
    public void parseContentCard(Card card, int index) {
        contentList.add(card);
    }

    @Override
    public boolean canShowCard() {
        // Display type 1019 with a non-empty card_url shows even with no items; any other card
        // needs size() above zero.
        if (displayType == 1019 && !TextUtils.isEmpty(cardUrl))
            return true;

        return size() > 0;
    }

    @Override
    public boolean canScroll() {
        return false;
    }

    @Override
    public boolean needNarrowDivider(Card card) {
        return false;
    }

    @Override
    public boolean needWideDividerBetweenPreviousCard(Card previousCard) {
        return false;
    }
}
