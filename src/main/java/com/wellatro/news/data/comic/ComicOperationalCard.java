/*
 * Builds an operational comic card from JSON, with albums taken from the documents array and
 * optional header display info. fromJson fills the base card fields and stores the raw array and a
 * fresh empty list before calling parseContentCards; createFrom routes to it. canScroll always
 * returns true.
 */
package com.wellatro.news.data.comic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@CardFactory(category = "Core",
        contentType = "operational_regular")
public class ComicOperationalCard extends ComicComplexListAlbum {
    @Nullable
    public static ComicOperationalCard fromJson(JSONObject jsonObject) {
        // Unlike the album and chapter parsers, null input gives null instead of a placeholder.
        if (jsonObject == null) {
            return null;
        }
        ComicOperationalCard card = new ComicOperationalCard();
        Card.fromJson(card, jsonObject);
        card.contentArray = jsonObject.optJSONArray("documents");
        card.contentList = new ArrayList<>();
        JSONObject cardDisplayInfoJson = jsonObject.optJSONObject("cardDisplayInfo");
        CardDisplayInfo cardDisplayInfo = new CardDisplayInfo();
        // mDisplayInfo is set only when cardDisplayInfo is present; otherwise the newly created
        // object is dropped.
        if (cardDisplayInfoJson != null) {
            cardDisplayInfo.headerName = cardDisplayInfoJson.optString("headerName");
            cardDisplayInfo.headerIcon = cardDisplayInfoJson.optString("headerIcon");
            cardDisplayInfo.targetDisplayFlag = cardDisplayInfoJson.optInt("targetDisplayFlag");
            card.mDisplayInfo = cardDisplayInfo;
        }

        card.parseContentCards();
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return ComicOperationalCard.fromJson(jsonObject);
    }

    @Override
    public boolean canScroll() {
        return true;
    }
}
