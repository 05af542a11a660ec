package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;

import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.data.HotSearchListCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;

import java.util.List;

/**
 * Action helper of the hot search card: a tap on one of its hot channels opens that channel.
 */
public class HotSearchActionHelper extends BaseCardViewActionHelper<HotSearchListCard> {

    /**
     * Opens the channel at position of the card's children; positions outside the list are ignored.
     */
    public void handleHotSearch(HotSearchListCard card, int position) {
        if (card == null || !(context instanceof Activity)) {
            return;
        }
        List<RecommendChannelCard> children = card.getChildren();
        if (children == null || position < 0 || position >= children.size()) {
            return;
        }
        RecommendChannelCard child = children.get(position);
        if (child == null || child.channel == null) {
            return;
        }
        String uniqueId = refreshData == null ? "" : refreshData.uniqueId;
        CardClickReporter.getInstance().reportClickEvent(uniqueId, card, child);
        ChannelRouter.launchNormalChannel((Activity) context, child.channel, "");
    }

    /**
     * The card's shown report goes with the list's impressions, so nothing more is sent here.
     */
    public void reportShown(HotSearchListCard card) {
    }
}
