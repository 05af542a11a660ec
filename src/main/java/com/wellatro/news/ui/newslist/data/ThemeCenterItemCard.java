/*
 * One theme entry in a theme center list, holding theme metadata, a list of document cards and an
 * optional footer action. fromJson stores the raw "documents" array and an empty contentList, then
 * calls parseContentCards. The parseContentCard override appends each non-null card it receives,
 * tagging it with this card's id when there is one. canShowCard is true only once at least one
 * card has been added.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.card.ThemeInfo;

import java.util.ArrayList;

import org.json.JSONObject;

public class ThemeCenterItemCard extends ComplexListCard<Card> {
    private static final long serialVersionUID = 2L;
    public ThemeInfo themeInfo;

    /**
     * Keeps themeInfo non-null for instances not built by fromJson; fromJson replaces it.
     */
    public ThemeCenterItemCard() {
        super();
        themeInfo = new ThemeInfo();
    }

    @Nullable
    public static ThemeCenterItemCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ThemeCenterItemCard card = new ThemeCenterItemCard();
        card.themeInfo = ThemeInfo.fromJSON(jsonObject);
        // contentList must exist before parseContentCards runs, since parseContentCard appends to
        // it.
        card.contentArray = jsonObject.optJSONArray("documents");
        card.contentList = new ArrayList<>();

        final JSONObject displayInfoJSON = jsonObject.optJSONObject("display_info");
        final CardDisplayInfo displayInfo = new CardDisplayInfo();

        // Display info is attached only when "display_info" exists; otherwise mDisplayInfo keeps
        // its default.
        if (displayInfoJSON != null) {
            displayInfo.actionType = displayInfoJSON.optString("actionType");
            displayInfo.action = displayInfoJSON.optString("action");
            displayInfo.targetDisplayFlag = displayInfoJSON.optInt("targetDisplayFlag");
            displayInfo.targetName = displayInfoJSON.optString("targetName");
            card.mDisplayInfo = displayInfo;
        }
        // Must come after the array and list setup above.
        card.parseContentCards();
        return card;
    }

    @Override
    public boolean canShowCard() {
        // False for a null or empty list.
        return contentList != null && contentList.size() > 0;
    }

    @Override
    public void parseContentCard(Card card, int index) {
        // Null cards are skipped. A non-empty id overwrites the card's newsListType before it is
        // appended; otherwise the card is appended unchanged.
        if (card == null) {
            return;
        } else if (!TextUtils.isEmpty(id)) {
            card.newsListType = id;
        }

        contentList.add(card);
    }

    public ThemeInfo getThemeInfo() {
        return themeInfo;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
