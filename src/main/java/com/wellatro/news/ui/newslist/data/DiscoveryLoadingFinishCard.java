package com.wellatro.news.ui.newslist.data;

import com.wellatro.news.data.card.Card;

/**
 * The card at the end of the discovery page that tells everything has been loaded.
 */
public class DiscoveryLoadingFinishCard extends Card {
    private static final long serialVersionUID = 1L;
}
