/*
 * Shows a channel-list card by reusing the recommended-channel-list binding. Each bind copies the
 * card's cType and contentList into a fresh RecommendChannelListCard and hands it to an inner
 * holder built on this holder's own item view.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import com.jalrelia.wellatro.R;

import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.data.ChannelListCard;
import com.wellatro.news.ui.newslist.data.RecommendChannelListCard;
import com.wellatro.terra.BaseViewHolder;

public class ChannelListCardViewHolder extends BaseViewHolder<ChannelListCard> {
    public final RecommendChannelListCardViewHolder recommendChannelListCardViewHolder;

    public ChannelListCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.full_content_list_navi_card_channel_list);

        // The inner holder shares itemView, so it binds into this layout's views rather than
        // creating its own.
        recommendChannelListCardViewHolder = new RecommendChannelListCardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChannelListCard card) {
        RecommendChannelListCard recommendChannelListCard = new RecommendChannelListCard();
        recommendChannelListCard.cType = card.cType;
        recommendChannelListCard.contentList = card.contentList;
        recommendChannelListCardViewHolder.onBindViewHolder(recommendChannelListCard);
    }
}
