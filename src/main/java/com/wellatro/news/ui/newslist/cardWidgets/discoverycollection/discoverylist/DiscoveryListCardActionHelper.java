/*
 * Turns a click on a discovery-list card into navigation by reading the card's display info: the
 * action type picks the destination and the action string is passed on as its article id, URL,
 * video or channel id. ThemeDiscoverListCardView and ThemeDiscoverListViewHolder call onClick once
 * a card is bound. Unknown types, missing display info or an empty action do nothing.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discoverylist;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.DiscoveryCollectionUtils;
import com.wellatro.news.ui.newslist.data.ThemeRecommendSingleImageCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;

public class DiscoveryListCardActionHelper extends BaseCardViewActionHelper<ThemeRecommendSingleImageCard> {

    public static DiscoveryListCardActionHelper createFrom() {
        return new DiscoveryListCardActionHelper();
    }

    public void onClick(Card card) {
        if (card == null || card.mDisplayInfo == null) return;

        CardDisplayInfo mDisplayInfo = card.mDisplayInfo;

        String mActionType = mDisplayInfo.actionType;
        String mAction = mDisplayInfo.action;

        // An empty or null action stops here, so no launcher is ever called with a blank target.
        if (TextUtils.isEmpty(mAction)) return;

        // A null type becomes the empty string because switching on a null String throws
        // NullPointerException; the empty string then matches no case and nothing launches.
        switch (mActionType == null ? "" : mActionType) {
            case "article":
                DiscoveryCollectionUtils.launchArticle(context, mAction);
                break;
            case "url":
                DiscoveryCollectionUtils.launchUrl(context, mAction);
                break;
            case "immersion":
                launchVideo(card, mAction);
                break;
            case "full_screen_immersive":
                DiscoveryCollectionUtils.launchShortVideo(context, mAction, null);
                break;
            case "channel":
                launchSimpleChannel(mAction);
                break;
        }
    }

    /**
     * Wraps the action as the channel's fromId and the card title as its name; e.g. action "v12"
     * with title "Cats" yields a Channel with those two values, which launchImmerseVideo opens.
     */
    public final void launchVideo(Card card, String mAction) {
        Channel channel = new Channel();
        channel.fromId = mAction;
        channel.name = card.title;
        DiscoveryCollectionUtils.launchImmerseVideo(context, channel, null);
    }

    public final void launchSimpleChannel(String mAction) {
        DiscoveryCollectionUtils.launchSimpleChannel(context, mAction);
    }
}
