package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The cards of one theme discover list, with the theme's title.
 */
public class ThemeDiscoverListResponse extends RefreshResponse<Card> {
    public final String mThemeTitle;

    public ThemeDiscoverListResponse(List<Card> itemList, String themeTitle, boolean hasMore) {
        super(itemList, hasMore);
        this.mThemeTitle = themeTitle;
    }
}
