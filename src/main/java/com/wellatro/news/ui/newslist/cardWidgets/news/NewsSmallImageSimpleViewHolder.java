/*
 * Small-image news holder that sets the card's newsFeedBackFobidden flag and empties its date
 * before the base binding draws it. Clicks on a card whose cType is "list" open
 * PushNewsListPageActivity with a PushNewsListData carrying the card id; every other click goes to
 * the base clickDoc.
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

public class NewsSmallImageSimpleViewHolder extends NewsBaseSmallImageViewHolder<News, CommonNewsCardViewHelper<News>> {

    public NewsSmallImageSimpleViewHolder(ViewGroup parent) {
        super(parent, 2131558955, new CommonNewsCardViewHelper<News>());
    }

    public NewsSmallImageSimpleViewHolder(View itemView, CommonNewsCardViewHelper<News> cardViewHelper) {
        super(itemView, cardViewHelper);
    }

    @Override
    public void showItemData() {
        card.newsFeedBackFobidden = true;
        // The date is cleared on the News object itself, not only in the view, so the card keeps
        // an empty date after this bind, including for any other view that shows it later.
        card.date = "";
        super.showItemData();
    }

    @Override
    public void clickDoc() {
        // The list route needs a usable context; without one the base clickDoc runs, and the
        // return keeps the base from handling a routed click a second time.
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
