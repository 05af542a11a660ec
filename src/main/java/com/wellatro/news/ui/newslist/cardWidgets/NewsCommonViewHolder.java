/*
 * View holder for content cards whose only logic is passing the item view and helper to its base
 * holder.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.view.View;

import com.wellatro.news.data.card.ContentCard;

import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;

/**
 * The ActionHelper bound requires a helper built for the same Card type.
 */
public class NewsCommonViewHolder<Card extends ContentCard, ActionHelper extends CommonNewsCardViewHelper<Card>>
        extends NewsBaseViewHolder<Card, ActionHelper> {
    public NewsCommonViewHolder(View itemView, ActionHelper helper) {
        super(itemView, helper);
    }
}
