/*
 * Chooses the app recommendation card type from the integer "dtype": 59 and 60 go to
 * AppRecommendCheckCard, and every other value goes to AppRecommendCard, including a missing
 * dtype, which reads as 0. createFrom delegates to the static fromJson.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

/**
 * App推荐卡片
 */
@CardFactory(category = "Core", contentType = {"appcard"})
public class CardFactoryForAppRecommend implements ICardFactory {

    public static Card fromJson(@NonNull JSONObject jsonObject) {
        int dtype = jsonObject.optInt("dtype");
        Card appCard;
        if (dtype == 59 || dtype == 60) {
            appCard = AppRecommendCheckCard.fromJson(jsonObject);
        } else {
            appCard = AppRecommendCard.fromJson(jsonObject);
        }
        return appCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
}
