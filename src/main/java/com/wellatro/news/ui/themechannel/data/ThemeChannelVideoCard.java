/*
 * Builds a video-live card from JSON and adds a theme channel and a "theme_fromid" string, so the
 * card can act as a theme-channel header. fromJSON fills the inherited video fields first and then
 * reads the theme keys. createFrom delegates to fromJSON, so the factory path and the direct path
 * behave the same way.
 */
package com.wellatro.news.ui.themechannel.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(createBy = "CardFactoryForVideoLive", contentType = "video_live")
public class ThemeChannelVideoCard extends VideoLiveCard implements ThemeChannelHeader {
    private static final long serialVersionUID = -2333685762676259046L;
    private Channel themeChannel;
    private String themeFromId;

    @Nullable
    public static ThemeChannelVideoCard fromJSON(JSONObject json) {
        // A null payload gives null rather than an empty card.
        if (json == null) {
            return null;
        }
        ThemeChannelVideoCard card = new ThemeChannelVideoCard();
        // This unqualified call resolves to the static parseCardFields inherited through
        // VideoLiveCard, which fills the ancestor fields before the theme keys are read.
        parseCardFields(json,card);
        parseChannelInfo(card, json);
        parseThemeFromId(card, json);
        return card;
    }

    private static void parseChannelInfo(ThemeChannelVideoCard card, JSONObject json) {
        JSONObject channelJson = json.optJSONObject("theme_channel_info");
        if (channelJson != null) {
            card.themeChannel = Channel.fromJSON(channelJson);
        } else {
            // A missing or non-object channel block leaves themeChannel null.
            card.themeChannel = null;
        }
    }

    private static void parseThemeFromId(ThemeChannelVideoCard card, JSONObject json) {
        card.themeFromId = json.optString("theme_fromid");
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return ThemeChannelVideoCard.fromJSON(json);
    }

    @Override
    public Channel getThemeChannel() {
        return themeChannel;
    }

    @Override
    public Card getRelatedCard() {
        return this;
    }

    @Override
    public boolean showBookButton() {
        return true;
    }
}
