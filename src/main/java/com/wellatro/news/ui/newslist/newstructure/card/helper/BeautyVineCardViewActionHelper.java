/*
 * Specialises the beauty helper for VideoLiveCard cards: opens go through a VineNavigator built
 * with the context and 1 and given only the tapped card, instead of NewsActivity. The action
 * source is cleared, and the report card type is always 0.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.widget.ImageView;

import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

public class BeautyVineCardViewActionHelper extends BeautyCardViewActionHelper<VideoLiveCard> {

    public BeautyVineCardViewActionHelper() {
        mActionSrc = "";
    }

    public static BeautyVineCardViewActionHelper createFrom() {
        return new BeautyVineCardViewActionHelper();
    }

    @Override
    public void openDocWithShareElement(VideoLiveCard card, ImageView shareIv) {
        if (card == null) return;
        new VineNavigator(context, 1).setSingleCard(card).navigate(context);
    }

    public void openDocFromComment(VideoLiveCard card, ImageView shareIv) {
        if (card == null) return;
        // Same navigation as openDocWithShareElement, but it also asks the target to scroll to the
        // comments.
        new VineNavigator(context, 1).setSingleCard(card).setScrollComment(true).navigate(context);
    }

    @Override
    public int getReportCardType(VideoLiveCard card) {
        return 0;
    }
}
