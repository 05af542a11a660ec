/*
 * Builds a synthetic list card that places a theme-channel header in front of a related card. It
 * delegates the header queries to a wrapped ThemeChannelHeader, and its id is derived from the
 * related card so each header is tied to that card.
 */
package com.wellatro.news.ui.newslist.themechannel;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.themechannel.data.ThemeChannelHeader;

public class ThemeChannelCommonHeaderCard extends Card implements ThemeChannelHeader {
    private static final long serialVersionUID = 3737552803524208627L;
    private final ThemeChannelHeader themeChannelHeader;
    public Card relatedCard;

    /**
     * relatedCard must be non-null. Its id plus the cType gives this card's id: related id "abc"
     * becomes "abcfake_theme_channel_header".
     */
    public ThemeChannelCommonHeaderCard(ThemeChannelHeader themeChannelHeader, Card relatedCard) {
        this.themeChannelHeader = themeChannelHeader;
        this.relatedCard = relatedCard;
        this.cType = "fake_theme_channel_header";
        id = relatedCard.id + cType;
    }

    public static ThemeChannelCommonHeaderCard create(ThemeChannelHeader themeChannelHeader, Card relatedCard) {
        return new ThemeChannelCommonHeaderCard(themeChannelHeader, relatedCard);
    }

    /**
     * When the wrapped header has no channel, a new empty Channel is returned on each call.
     */
    @Override
    public Channel getThemeChannel() {
        if (themeChannelHeader.getThemeChannel() == null) {
            return new Channel();
        }
        return themeChannelHeader.getThemeChannel();
    }


    @Override
    public boolean showBookButton() {
        return themeChannelHeader.showBookButton();
    }

    @Override
    public Card getRelatedCard() {
        return relatedCard;
    }
}
