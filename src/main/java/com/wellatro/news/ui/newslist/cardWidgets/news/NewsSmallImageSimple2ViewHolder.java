/*
 * Small-image news holder that, before each base bind, sets the card's newsFeedBackFobidden flag
 * and zeroes the right padding of the image panel. A click on a card whose cType is "list" opens
 * PushNewsListPageActivity with a PushNewsListData built from the card id; any other card, or a
 * missing view or context, falls back to the base clickDoc.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseSmallImageViewHolder;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.PushNewsListPageActivity;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListData;

public class NewsSmallImageSimple2ViewHolder extends NewsBaseSmallImageViewHolder<News, CommonNewsCardViewHelper<News>> {

    public NewsSmallImageSimple2ViewHolder(ViewGroup parent) {
        super(parent, 2131558955, new CommonNewsCardViewHelper<>());
    }

    public NewsSmallImageSimple2ViewHolder(View itemView, CommonNewsCardViewHelper<News> cardViewHelper) {
        super(itemView, cardViewHelper);
    }

    @Override
    public void showItemData() {
        // This sets the flag on the bound News object itself, so it stays set on that card after
        // this holder binds it.
        card.newsFeedBackFobidden = true;
        // Only the right padding changes, to 0; left, top and bottom keep their current values,
        // and the change is made before super.showItemData() on every bind.
        singleImageWithDynamicBottomPanelView.setPadding(
                singleImageWithDynamicBottomPanelView.getPaddingLeft(),
                singleImageWithDynamicBottomPanelView.getPaddingTop(),
                0,
                singleImageWithDynamicBottomPanelView.getPaddingBottom()
        );
        super.showItemData();
    }

    @Override
    public void clickDoc() {
        // All three checks must pass for the list route; if itemView or its context is null the
        // click goes to the base clickDoc instead, and the return stops the base from also
        // handling a routed click.
        if (card.cTypeIs("list") && itemView != null && itemView.getContext() != null) {
            final PushNewsListData data = new PushNewsListData(card.id, "", null);
            final Intent intent = new Intent(itemView.getContext(), PushNewsListPageActivity.class);
            intent.putExtra("push_news_list_data", data);
            itemView.getContext().startActivity(intent);
            return;
        }
        super.clickDoc();
    }
}
