package com.wellatro.news.ui.comment.fragment;

import com.wellatro.news.data.card.Card;

/**
 * Told when the comment screens changed the card (for example its comment count).
 */
public interface OnCardUpdateListener {
    void onCardUpdate(Card card);
}
