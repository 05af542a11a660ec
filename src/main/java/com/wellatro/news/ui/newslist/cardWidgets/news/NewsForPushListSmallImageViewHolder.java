/*
 * Handles taps on a small-image card in the push news list. A tap passes a debounce check, marks
 * the title read and shows the bottom panel's feedback hint. It then starts
 * PushNewsListPageActivity with a PushNewsListData built from the card id, and afterwards reports
 * the open through the action helper.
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
import com.wellatro.news.util.TimeUtil;

public class NewsForPushListSmallImageViewHolder extends
        NewsBaseSmallImageViewHolder<News, CommonNewsCardViewHelper<News>> {

    public NewsForPushListSmallImageViewHolder(ViewGroup parent) {
        super(parent, 2131558954,
                new CommonNewsCardViewHelper<>());
    }

    @Override
    public void onClick(View v) {
        // A second tap within 500 ms of the last one returns here, so neither the activity start
        // nor the report runs twice.
        if (TimeUtil.isFastClick(500)) {
            return;
        }
        if (getContext() != null) {
            singleImageWithDynamicBottomPanelView.getTitleView().changeReadState(true);
            singleImageWithDynamicBottomPanelView.getBottomPanelView().showFeedbackHint();

            // Only the card id carries information here; the empty string and null are passed as
            // they stand.
            PushNewsListData pushNewsListData = new PushNewsListData(card.id, "", null);
            Intent intent = new Intent(getContext(), PushNewsListPageActivity.class);
            // PushNewsListPageActivity has to read the data back under this same extra key.
            intent.putExtra("push_news_list_data", pushNewsListData);
            getContext().startActivity(intent);
        }
        actionHelper.reportOpenDoc(card);
    }
}
