/*
 * Builds a daily tip card whose only filled field is the title, read from the text key, without
 * running the base Card field parsing.
 */
package com.wellatro.news.ui.newslist.data.daily;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "daily_tip_card")
public class DailyTipCard extends ContentCard {
    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        DailyTipCard dailyTipCard = new DailyTipCard();
        // optString gives an empty title when text is absent.
        dailyTipCard.title = jsonObject.optString("text");
        return dailyTipCard;
    }
}
