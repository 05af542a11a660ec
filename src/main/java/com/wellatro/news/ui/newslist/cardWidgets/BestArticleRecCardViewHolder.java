/*
 * Wraps a BestArticleRecCardView in a list row and passes each bind to it with the row's current
 * layout position.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.BestArticleRecCard;
import com.wellatro.terra.BaseViewHolderWithExtraData;

public class BestArticleRecCardViewHolder extends BaseViewHolderWithExtraData<BestArticleRecCard, ActionHelperRelatedData> {


    public BestArticleRecCardViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.card_best_article_rec_layout);
        // The card view is built in code and put inside the layout's card_layout container,
        // matching its width and wrapping its height.
        cardView = new BestArticleRecCardView(viewGroup.getContext());
        ((ViewGroup) findViewById(R.id.card_layout)).addView(cardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    public final BestArticleRecCardView cardView;

    @Override
    public void onBindViewHolder(BestArticleRecCard card, ActionHelperRelatedData actionHelper) {
        // The layout position is stored by the card view and used when its exposure is reported.
        cardView.setItemData(card, actionHelper, getLayoutPosition());
    }

}
