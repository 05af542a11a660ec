/*
 * Base row for a reading-history card: the constructor makes the whole row its click listener, the
 * two-argument bind stores the card and action helper, and a tap passes that stored card to the
 * helper, first to open it and then to report the open.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.Card;
import com.wellatro.terra.BaseViewHolder;

public class BaseReadingHistoryViewHolder extends BaseViewHolder<Card> implements View.OnClickListener {

    public Card card;
    public ReadingHistoryCardActionHelper actionHelper;

    public BaseReadingHistoryViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        itemView.setOnClickListener(this);
    }

    public void onBindViewHolder(Card card, ReadingHistoryCardActionHelper actionHelper) {
        onBindViewHolder(card);
        this.card = card;
        this.actionHelper = actionHelper;
    }

    @Override
    public void onClick(View view) {
        // Relies on the two-argument bind having run, since that is the only place card and
        // actionHelper are set; reporting runs even when openDoc returns early.
        actionHelper.openDoc(card);
        actionHelper.reportOpenDoc(card);
    }
}
