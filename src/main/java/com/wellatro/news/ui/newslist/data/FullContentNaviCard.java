/*
 * Parses a navigation card whose items come from the "columns" array and whose layout comes from
 * "displayStyle", defaulting to button. parseContentCards turns each object entry into an item
 * linked back to this card, and falls back to the button style when an icon or editor layout meets
 * an item without an icon. canShowCard then applies per-type rules: olympic cards need at least
 * five iconed items and a header background when display info exists, movie cards need at least
 * three iconed items, and other cards need at least three items.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {
        "interest_navigation", "olympic_navigation", "movie_navigation"})
public class FullContentNaviCard extends ComplexListCard<FullContentNaviItem> {

    private static final long serialVersionUID = 2L;

    public static final String Display_Editor = "editor";
    public static final String Display_Icon = "icon";
    public static final String Display_Button = "button";
    public static final String Display_Tab = "tab";
    public static final String Display_Default = Display_Button;

    // Any string from JSON is kept as is; only the icon and editor styles can be downgraded by
    // parseContentCards.
    public String mDisplayStyle = Display_Default;

    @Nullable
    public static FullContentNaviCard fromJson(JSONObject jsonObj) {
        if (jsonObj == null) return null;

        FullContentNaviCard card = new FullContentNaviCard();
        ComplexListCard.fromJSON(card, jsonObj);

        // The list is created fresh before parseContentCards, which only appends to it.
        card.contentList = new ArrayList<>();
        card.contentArray = jsonObj.optJSONArray("columns");
        // The default applies only when the key is missing; later comparisons ignore case.
        card.mDisplayStyle = jsonObj.optString("displayStyle", Display_Default);

        card.parseContentCards();
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }

    private boolean movieCheck() {
        if (contentList == null) return false;
        if (contentList.size() < 3) return false;
        for (FullContentNaviItem item : contentList) {
            if (TextUtils.isEmpty(item.icon)) {
                return false;
            }
        }
        return true;
    }

    private boolean specialCheck() {
        // A card with no display info skips the header check; only present display info with an
        // empty headerBgImage fails.
        if (mDisplayInfo != null && TextUtils.isEmpty(mDisplayInfo.headerBgImage)) {
            return false;
        }
        if (contentList == null) return false;
        if (contentList.size() < 5) return false;
        for (FullContentNaviItem item : contentList) {
            if (TextUtils.isEmpty(item.icon)) {
                return false;
            }
        }
        return true;
    }


    @Override
    public boolean canShowCard() {
        // Type names are compared ignoring case; an olympic card that passes specialCheck still
        // reaches the final three-item check, which its five items satisfy.
        if ("olympic_navigation".equalsIgnoreCase(cType)) {
            if (!specialCheck()) return false;
        }
        if ("movie_navigation".equalsIgnoreCase(cType)) {
            // Movie cards return here directly, so three items where one lacks an icon are
            // rejected.
            return movieCheck();
        }
        return !(contentList == null || contentList.size() < 3);
    }

    @Override
    public void parseContentCard(Card item, int index) {
        //do nothing
    }

    @Override
    public void parseContentCards() {
        if (contentArray != null) {
            for (int i = 0; i < contentArray.length(); i++) {
                JSONObject itemJson = contentArray.optJSONObject(i);
                if (itemJson != null) {
                    // Entries for which FullContentNaviItem.fromJson returns null are skipped.
                    FullContentNaviItem item = FullContentNaviItem.fromJson(itemJson);
                    if (item != null) {
                        item.parentCard = this;
                        contentList.add(item);

                        // One item without an icon is enough: style "icon" with items a (icon) and
                        // b (no icon) ends as button, and later items are not checked again since
                        // the style is no longer icon or editor.
                        if (Display_Icon.equalsIgnoreCase(mDisplayStyle)
                                || Display_Editor.equalsIgnoreCase(mDisplayStyle)) {
                            if (TextUtils.isEmpty(item.icon)) {
                                mDisplayStyle = Display_Default;
                            }
                        }
                    }
                }
            }
        }
    }
}
