/*
 * Carries a card and its channel context into the card use cases.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card.model;

import com.wellatro.news.data.card.Card;

public class CardRequest {
    public Card mCard;
    public int mSourceType;
    public String mChannelId;
    public String mGroupId;
    public String mGroupFromId;

    /**
     * The request holds a new Card filled by copyContent rather than the caller's instance, and
     * the group ids are taken from that new card.
     */
    public static CardRequest create(Card card, int sourceType, String channelId) {
        CardRequest request = new CardRequest();
        Card cardCopy = new Card();
        cardCopy.copyContent(card, true);
        request.mCard = cardCopy;
        request.mSourceType = sourceType;
        request.mChannelId = channelId;
        request.mGroupId = cardCopy.groupId;
        request.mGroupFromId = cardCopy.groupFromId;
        return request;
    }
}
