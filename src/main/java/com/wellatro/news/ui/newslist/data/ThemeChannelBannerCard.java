/*
 * Banner card for the "theme_channel_banner" type that carries only the fields Card.fromJson reads
 * and adds no data of its own. It returns null only for a null JSON object, and createFrom
 * delegates to that parser.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "theme_channel_banner")
public class ThemeChannelBannerCard extends Card {

    private static final long serialVersionUID = -2955378329514186312L;

    @Nullable
    public static ThemeChannelBannerCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        ThemeChannelBannerCard themeChannelBannerCard = new ThemeChannelBannerCard();
        Card.fromJson(themeChannelBannerCard, jsonObject);

        return themeChannelBannerCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
