/*
 * Toolbar model that pairs toolbar data with a card. The source document id is taken from the
 * card's id at construction and stays null when no card is given.
 */
package com.wellatro.news.ui.content.toolbar.data;

import com.wellatro.news.data.card.Card;

public class ContentViewToolbarModel implements IContentViewToolBarModel {
    /**
     * Fixed log id that getLogId returns for every instance.
     */
    public final int cardLogId = 108;
    public IContentViewToolBarData mChannel;
    public String mSrcDoc;
    public final Card mCard;

    public ContentViewToolbarModel(IContentViewToolBarData channel, Card card) {
        mChannel = channel;
        mCard = card;
        if (mCard != null) {
            mSrcDoc = card.id;
        }
    }

    @Override
    public String getSrcDoc() {
        return mSrcDoc;
    }

    @Override
    public IContentViewToolBarData getChannel() {
        return mChannel;
    }

    @Override
    public Card getCard() {
        return mCard;
    }

    @Override
    public int getLogId() {
        return cardLogId;
    }
}
