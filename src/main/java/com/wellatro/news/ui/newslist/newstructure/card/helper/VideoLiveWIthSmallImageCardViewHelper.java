/*
 * Sends a small-image video card's open action to its own VideoLiveCardViewActionHelper, calling
 * clickTitle with the card's play position and specialCard false. updateRelatedData copies the
 * adapter, context and refresh data into that helper, and bindCardView supplies the card view.
 * Both must run before openDoc.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;

public class VideoLiveWIthSmallImageCardViewHelper extends CommonNewsCardViewHelper<VideoLiveCard> {
    public VideoLiveCardViewActionHelper videoActonHelper = VideoLiveCardViewActionHelper.createFrom();
    public IVideoCardView cardView;

    @Override
    public void openDoc(VideoLiveCard card) {
        videoActonHelper.clickTitle(card, cardView, card.getPlayPosition(), false);
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData relatedData) {
        super.updateRelatedData(relatedData);
        // The cast requires relatedData.adapter to be an INewsAdapter.
        videoActonHelper.adapter = (INewsAdapter) relatedData.adapter;
        videoActonHelper.context = relatedData.context;
        videoActonHelper.refreshData = relatedData.refreshData;
    }

    public void bindCardView(IVideoCardView cardView) {
        this.cardView = cardView;
    }
}
