/*
 * Handles a tap on a recommended gallery item by opening the related article in NewsActivity. The
 * clicked card comes from the item's related-docs entry and the host card from the item itself,
 * and both must be present. The host's id is stored as the last read doc for refresh.
 * isPictureGallery on the host then decides which launchActivity overload runs and which arguments
 * it gets.
 */
package com.wellatro.news.image.recommendedGallery;

import android.app.Activity;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.recommendedGallery.recommendedItems.RecommendedGallery;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newsmain.NewsActivity;

public class RecommendedItemActionHandler {
    public final Activity mActivity;

    public RecommendedItemActionHandler(Activity activity) {
        mActivity = activity;
    }

    public void click(RecommendedGallery item) {
        clickRecommendedGallery(item);
    }

    public final void clickRecommendedGallery(RecommendedGallery item) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (item == null) {
                return;
            }

            CommentViewItem itemView = item.getRelatedDocsEntry();
            Card card = null;
            if (itemView != null) {
                // data is cast to Card, so the entry must carry a Card.
                card = (Card) itemView.data;
            }
            Card hostCard = item.getHostCard();

            if (card == null || hostCard == null) {
                return;
            }

            //Set last read docid of host card.
            UserConfig.getInstance().setReadDocIdForRefresh(hostCard.cType, hostCard.id);

            // A gallery host passes the whole card. Otherwise only the card's id and impId go
            // along, plus the host's title_sn.
            if (isPictureGallery(hostCard)) {
                NewsActivity.launchActivity(mActivity, card, 0, 0,
                    null, null, null, Card.PageType.PictureGallery, 47,
                    null, "relatedNews");
            } else {
                NewsActivity.launchActivity(mActivity, card.id, 0, 0,
                        null, null, null, null, card.impId,
                        Card.PageType.PictureGallery, 56, hostCard.title_sn, "relatedNews");
            }
        }
    }

    /**
     * True for any PictureGalleryCard. Every other card is cast to ContentCard and matches only
     * when displayType is one of the eight listed values, so 52 gives true and 56 gives false.
     */
    public static boolean isPictureGallery(Card card) {
        if (card instanceof PictureGalleryCard) {
            return true;
        }

        ContentCard docCard = (ContentCard) card;

        return 49 == docCard.displayType
                || 50 == docCard.displayType
                || 51 == docCard.displayType
                || 52 == docCard.displayType
                || 53 == docCard.displayType
                || 54 == docCard.displayType
                || 55 == docCard.displayType
                || 58 == docCard.displayType;
    }
}
