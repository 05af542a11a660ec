package com.wellatro.news.ui.themechannel.data;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;

/**
 * A card of a theme channel that shows the channel's header above it: the theme channel (null
 * when the item carries none), the card it belongs to, and whether a follow button goes with it.
 */
public interface ThemeChannelHeader {
    Channel getThemeChannel();

    Card getRelatedCard();

    boolean showBookButton();
}
