/*
 * Builds a picture-gallery card from JSON and adds a theme channel and a "theme_fromid" string, so
 * the card can act as a theme-channel header. fromJSON fills the inherited fields through
 * PictureGalleryCard.parseCardFields before reading the theme keys. createFrom delegates to
 * fromJSON. Unlike the sibling theme cards, a missing channel block here yields an empty Channel
 * rather than null.
 */
package com.wellatro.news.ui.themechannel.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(createBy = "CardFactoryForPictureGallery", contentType = "picture_gallery")
public class ThemeChannelPictureGalleryCard extends PictureGalleryCard implements ThemeChannelHeader {
    private static final long serialVersionUID = 3L;

    private Channel themeChannel;
    private String themeFromId;


    @Nullable
    public static ThemeChannelPictureGalleryCard fromJSON(JSONObject json) {
        // A null payload returns null, so createFrom can return null as well.
        if (json == null) {
            return null;
        }
        ThemeChannelPictureGalleryCard card = new ThemeChannelPictureGalleryCard();
        //DO NOT forget to parse ancestor's fields.
        PictureGalleryCard.parseCardFields(json, card);
        parseChannelInfo(card, json);
        parseThemeFromId(card, json);
        return card;
    }

    private static void parseChannelInfo(ThemeChannelPictureGalleryCard card, JSONObject json) {
        JSONObject channelJson = json.optJSONObject("theme_channel_info");
        if (channelJson != null) {
            card.themeChannel = Channel.fromJSON(channelJson);
        } else {
            // Unlike the other theme-channel cards, a missing "theme_channel_info" gets a freshly
            // constructed Channel rather than null, so callers of getThemeChannel see an object
            // instead of null in that case.
            card.themeChannel = new Channel();
        }
    }

    private static void parseThemeFromId(ThemeChannelPictureGalleryCard card, JSONObject json) {
        // An absent "theme_fromid" becomes an empty string, not null.
        card.themeFromId = json.optString("theme_fromid");
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return ThemeChannelPictureGalleryCard.fromJSON(json);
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
