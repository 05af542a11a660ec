package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;

/**
 * Actions and reports of a discovery collection card and its items. The click actions differ
 * between the one-theme and the multi-theme layout; a helper whose layout has no such click
 * leaves it out.
 */
public interface IDiscoveryActionHelper {
    void setDiscoveryCollectionCard(DiscoveryCard card);

    void reportClickHeader();

    void reportScrollLeft();

    void reportCardExpose(Card card, int posInParent);

    default void setPosInPage(int posInPage) {
    }

    default void onClick(Card card, int cardPosition) {
    }

    default void onClickHeader(DiscoveryCard discoveryCard) {
    }

    default void onClickViewHolder(Card card) {
    }

    default void reportClickViewHolder(Card card, int posInParent) {
    }

    default void reportClickViewHolder(DiscoveryCard.DiscoveryItemCard itemCard, int pos) {
    }
}
