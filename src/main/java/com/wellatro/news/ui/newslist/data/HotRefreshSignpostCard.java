/*
 * Builds a refresh signpost card from feed JSON: the shared Card fields are filled first, then the
 * description text is read, and createFrom sends factory creation through the same static parser.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "refresh_signpost")
public class HotRefreshSignpostCard extends Card {
    private static final long serialVersionUID = 1L;

    public int pos;
    private String description;

    @Nullable
    public static HotRefreshSignpostCard fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        HotRefreshSignpostCard hotHeadlineTextCard = new HotRefreshSignpostCard();
        Card.fromJson(hotHeadlineTextCard, jsonObject);
        // optString gives an empty string when "description" is absent, so getDescription returns
        // non-null for any card built by fromJSON.
        hotHeadlineTextCard.description = jsonObject.optString("description");
        return hotHeadlineTextCard;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }
}
