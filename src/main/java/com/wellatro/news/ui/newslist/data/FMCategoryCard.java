package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;

import org.json.JSONObject;

/**
 * An FM category shown as a card: its title, picture and sub type.
 */
public class FMCategoryCard extends Card {
    private static final long serialVersionUID = 1L;

    public String subtype;

    /**
     * Reads the category from its json and tells whether it has a title to be shown by.
     */
    public boolean parse(JSONObject json) {
        if (json == null) {
            return false;
        }
        title = json.optString("title");
        image = json.optString("image");
        subtype = json.optString("subtype");
        return !TextUtils.isEmpty(title);
    }
}
