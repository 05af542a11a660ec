/*
 * Builds a Jike-style card from a JSON payload and adds a theme channel and a "theme_fromid"
 * string to it, so the card can serve as a theme-channel header. fromJSON creates an empty
 * instance and fills the inherited fields through JikeCard.parseCardFields. It then reads the two
 * theme keys. createFrom delegates to fromJSON, so factory-driven creation and direct parsing
 * produce the same object.
 */
package com.wellatro.news.ui.themechannel.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(createBy = "CardFactoryForJike", contentType = "duanneirong")
public class ThemeChannelJikeCard extends JikeCard implements ThemeChannelHeader {
    private static final long serialVersionUID = 8035514628480381146L;
    private Channel themeChannel;
    private String themeFromId;

    @Nullable
    public static ThemeChannelJikeCard fromJSON(JSONObject json) {
        // A null payload returns null rather than an empty card, so callers of createFrom must
        // handle null.
        if (json == null) {
            return null;
        }
        ThemeChannelJikeCard card = new ThemeChannelJikeCard();
        //DO NOT forget to parse ancestor's fields.
        JikeCard.parseCardFields(json, card);
        // When "theme_channel_info" is absent or is not an object, themeChannel stays null, and
        // getThemeChannel can then return null.
        parseChannelInfo(card, json);
        parseThemeFromId(card, json);
        return card;
    }

    private static void parseChannelInfo(ThemeChannelJikeCard card, JSONObject json) {
        JSONObject channelJson = json.optJSONObject("theme_channel_info");
        if (channelJson != null) {
            card.themeChannel = Channel.fromJSON(channelJson);
        } else {
            card.themeChannel = null;
        }
    }

    private static void parseThemeFromId(ThemeChannelJikeCard card, JSONObject json) {
        // An absent key gives an empty string rather than null.
        card.themeFromId = json.optString("theme_fromid");
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return ThemeChannelJikeCard.fromJSON(json);
    }

    @Override
    public Channel getThemeChannel() {
        return themeChannel;
    }

    @Override
    public Card getRelatedCard() {
        // The header and the card are the same object.
        return this;
    }

    @Override
    public boolean showBookButton() {
        return true;
    }
}
