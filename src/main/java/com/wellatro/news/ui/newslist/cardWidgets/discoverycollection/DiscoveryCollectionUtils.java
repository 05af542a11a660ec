/*
 * Static helpers for discovery collection cards. Two builders turn a DiscoveryCard into a flat
 * list of DiscoveryCardItemData, each item tagged with a type chosen from the card's displayType.
 * The other methods load an image or open a screen for a tapped item. Both builders return a new
 * list, which is empty rather than null when the card does not qualify. Every launch method
 * returns quietly on a null context, and several cast it to Activity, so callers must pass an
 * Activity.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.Bean.DiscoveryCardItemData;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeLandingPageActivity;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryCollectionUtils {
    public DiscoveryCollectionUtils() {
    }

    public static List<DiscoveryCardItemData> buildOneThemeMultiCardList(DiscoveryCard discoveryCard) {
        List<DiscoveryCardItemData> cardItemDataList = new ArrayList<>();
        int size;
        int displayType = discoveryCard.displayType;
        List<Card> subCardList;
        // Only display types 144 and 145 are expanded; for them only the first sub card is read,
        // and only when it is a DiscoveryItemCard.
        if (displayType == 144 || displayType == 145) {
            subCardList = discoveryCard.subCardList;
            if (subCardList != null && !subCardList.isEmpty()) {
                if (subCardList.get(0) instanceof DiscoveryCard.DiscoveryItemCard) {
                    ComplexListCard discoveryItemCard =
                            (DiscoveryCard.DiscoveryItemCard) subCardList.get(0);
                    // A content list with fewer than DiscoveryCard.MIN_COUNT entries produces
                    // nothing, so the caller receives an empty list rather than a partial one.
                    if (discoveryItemCard.contentList != null && discoveryItemCard.contentList.size() >=
                            DiscoveryCard.MIN_COUNT) {
                        size = discoveryItemCard.contentList.size();

                        for (int i = 0; i < size; ++i) {
                            // Each content entry is cast to Card and wrapped with item type 4,
                            // keeping the content list's order.
                            cardItemDataList.add(new DiscoveryCardItemData(4, (Card) discoveryItemCard.contentList.get(i)));
                        }
                    }
                }
            }
        }

        return cardItemDataList;
    }

    public static List<DiscoveryCardItemData> buildOneThemeOneCardDataList(DiscoveryCard discoveryCard) {
        List<DiscoveryCardItemData> cardItemDataList = new ArrayList<>();
        List<Card> subCardList = discoveryCard.subCardList;
        if (subCardList != null && !subCardList.isEmpty()) {
            int displayType = discoveryCard.displayType;
            int size = subCardList.size();

            for (int i = 0; i < size; ++i) {
                Card innerCard = subCardList.get(i);
                DiscoveryCardItemData discoveryCardItemData = null;
                // Display types 140 to 143 map to item types crosswise: 140 to 0, 141 to 2, 142 to
                // 1 and 143 to 3. For example, displayType 142 with three sub cards yields three
                // items of type 1, while any other display type leaves every item null, so the
                // result is empty.
                switch (displayType) {
                    case 140:
                        discoveryCardItemData = new DiscoveryCardItemData(0, innerCard);
                        break;
                    case 141:
                        discoveryCardItemData = new DiscoveryCardItemData(2, innerCard);
                        break;
                    case 142:
                        discoveryCardItemData = new DiscoveryCardItemData(1, innerCard);
                        break;
                    case 143:
                        discoveryCardItemData = new DiscoveryCardItemData(3, innerCard);
                }

                if (discoveryCardItemData != null) {
                    cardItemDataList.add(discoveryCardItemData);
                }
            }
        }


        return cardItemDataList;
    }

    public static void showCustomizedImageUrl(YdNetworkImageView imageView, @Nullable String iconUrl,
                                              int width, int height) {
        // A null view is ignored, but a null iconUrl is allowed and passed on to setImageUrl after
        // the custom size has been set.
        if (imageView == null) {
            return;
        }

        imageView.setCustomizedImageSize(width, height);
        imageView.setImageUrl(iconUrl, 5, false);
    }

    public static void launchShortVideo(Context context, String channelFromId, Card card) {
        if (context == null) {
            return;
        }

        // The forced doc id and its channel are cached only for a card with a non-empty id;
        // navigation still happens in every case, with empty play ids for a null card.
        if (card != null && !TextUtils.isEmpty(card.id)) {
            CacheUtil.setForceDocId(card.id);
            CacheUtil.setForceDocIdInChannelId(channelFromId);
        }

        (new VineNavigator(context, 2)).setChannelFromId(channelFromId).fromDiscover().setPlayCardId(card == null ?
                "" : card.id).setPlayCardImpId(card == null ? "" : card.impId).navigate(context);
    }

    public static void launchKuaishouThemeLandingPage(Context context, Channel channel) {
        if (context != null && channel != null) {
            KuaishouThemeLandingPageActivity.launch((Activity) context, channel);
        }
    }

    public static void launchImmerseVideo(Context context, Channel channel, Card card) {
        // A null channel or one without a fromId opens nothing; a missing card is replaced by an
        // empty Card, so the activity always receives one.
        if (context != null && channel != null && !TextUtils.isEmpty(channel.fromId)) {
            if (card == null) {
                card = new Card();
            }

            VideoImmerseActivity.launchDefaultConfigActivity((Activity) context, channel, 2, false, card, 1);
        }
    }

    public static void launchArticle(Context context, String docid) {
        if (context == null) {
            return;
        }

        // The document id is passed in the "docid" extra without any check, so a null docid is
        // forwarded as is.
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("docid", docid);
        context.startActivity(intent);
    }

    public static void launchSimpleChannel(Context context, String fromid) {
        if (context == null) {
            return;
        }

        // The channel is built from the single fromid, which is used as both its id and its
        // fromId.
        Channel channel = new Channel();
        channel.id = fromid;
        channel.fromId = fromid;
        SimpleThemeChannelActivity.launch((Activity) context, channel, 0);
    }

    public static void launchUrl(Context context, String url) {
        if (context == null) {
            return;
        }

        // The web page opens with a top toolbar and is flagged as coming from outside.
        HipuWebViewActivity.launch((new HipuWebViewActivity.IntentBuilder(context))
                .url(url).toolbarType("top").fromExternal(true));
    }

    public static void launchDiscoveryList(Context context, String collectionId, String collectionContentIds) {
        if (context == null) {
            return;
        }

        // Both ids are forwarded unchanged to the list activity.
        ThemeDiscoverListActivity.launch((Activity) context, collectionId, collectionContentIds);
    }
}
