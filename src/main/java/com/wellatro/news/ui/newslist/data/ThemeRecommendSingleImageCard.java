/*
 * Card for the "discover_list" type showing a cover image, a title and a document count. Base
 * fields come from Card.fromJson, and the card's own keys are read afterwards with explicit
 * defaults, so it never returns null for a non-null object.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "discover_list")
public class ThemeRecommendSingleImageCard extends Card {

    private static final long serialVersionUID = 2485172756513817916L;

    public int docCnt;
    public String albumCover;

    @Nullable
    public static ThemeRecommendSingleImageCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        ThemeRecommendSingleImageCard themeRecommendSingleImageCard = new ThemeRecommendSingleImageCard();
        Card.fromJson(themeRecommendSingleImageCard, jsonObject);

        // Assigned after the base parse, so "subTitle" replaces whatever title Card.fromJson set;
        // an absent key gives "".
        themeRecommendSingleImageCard.title = jsonObject.optString("subTitle", "");
        themeRecommendSingleImageCard.albumCover = jsonObject.optString("albumCover", "");
        themeRecommendSingleImageCard.docCnt = jsonObject.optInt("docCnt", 0);

        return themeRecommendSingleImageCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
