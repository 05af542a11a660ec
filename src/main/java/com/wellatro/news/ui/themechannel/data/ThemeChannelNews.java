/*
 * Builds a plain news card from JSON and adds a theme channel and a "theme_fromid" string, so the
 * card can act as a theme-channel header. fromJSON first fills the inherited news fields through
 * News.parseNewsFields and then reads the two theme keys. createFrom delegates to fromJSON, so
 * factory creation and direct parsing agree.
 */
package com.wellatro.news.ui.themechannel.data;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(createBy = "CardFactoryForNormalNews", contentType = "news")
public class ThemeChannelNews extends News implements ThemeChannelHeader {
    private static final long serialVersionUID = 3L;

    private Channel themeChannel;
    private String themeFromId;

    @Nullable
    public static ThemeChannelNews fromJSON(JSONObject json) {
        // A null payload gives null instead of an empty card.
        if (json == null) {
            return null;
        }
        ThemeChannelNews card = new ThemeChannelNews();
        //DO NOT forget to parse ancestor's fields.
        News.parseNewsFields(json, card);
        parseChannelInfo(card, json);
        parseThemeFromId(card, json);
        return card;
    }

    private static void parseChannelInfo(ThemeChannelNews card, JSONObject json) {
        JSONObject channelJson = json.optJSONObject("theme_channel_info");
        if (channelJson != null) {
            // A missing or non-object "theme_channel_info" leaves themeChannel null, and
            // getThemeChannel passes that null on.
            card.themeChannel = Channel.fromJSON(channelJson);
        } else {
            card.themeChannel = null;
        }
    }

    private static void parseThemeFromId(ThemeChannelNews card, JSONObject json) {
        // optString yields an empty string, not null, when the key is absent.
        card.themeFromId = json.optString("theme_fromid");
    }

    @Override
    public Card createFrom(JSONObject json) {
        return ThemeChannelNews.fromJSON(json);
    }

    @Override
    public Channel getThemeChannel() {
        return themeChannel;
    }

    @Override
    public Card getRelatedCard() {
        // The header's related card is this same news object.
        return this;
    }

    @Override
    public boolean showBookButton() {
        return true;
    }
}
