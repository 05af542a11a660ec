/*
 * Card for the "searchmicrolist" content type that reuses ThemeSpecialTopicCard parsing unchanged.
 * createFrom creates a new instance of this subclass and lets ThemeSpecialTopicCard.fromJson fill
 * it, so the result keeps this type and is never null.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "searchmicrolist")
public class SearchResultKuaishouCard extends ThemeSpecialTopicCard {
    private static final long serialVersionUID = 7536664104463721441L;

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        SearchResultKuaishouCard theme = new SearchResultKuaishouCard();
        ThemeSpecialTopicCard.fromJson(theme, jsonObject);
        return theme;
    }
}
