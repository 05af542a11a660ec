package com.wellatro.news.ui.themechannel.data;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;

/**
 * Decides for the card lists whether a theme channel card gets the channel's common header.
 */
public class ThemeChannelDataManager {

    /** True for a theme channel card whose channel has a name and an image to show. */
    public static boolean needShowThemeChannelCommonHeader(Card card) {
        if (card instanceof ThemeChannelHeader && "theme_channel".equals(card.displayScope)) {
            Channel channel = ((ThemeChannelHeader) card).getThemeChannel();
            return channel != null && !TextUtils.isEmpty(channel.name) && !TextUtils.isEmpty(channel.image);
        }
        return false;
    }
}
