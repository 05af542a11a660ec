/*
 * Opens a news page when a related-news item is clicked. openRelatedNews needs a live activity, an
 * item whose view item data is a Card, and a push card. It stores the push card's type and id in
 * UserConfig, then launches NewsActivity. For a picture-gallery push card it passes the whole
 * source card; otherwise it passes the source card's id and impression id together with the push
 * card's title_sn.
 */
package unnamed;

import com.wellatro.news.preference.UserConfig;
import android.app.Activity;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newsmain.NewsActivity;

public class RelatedNewsNavigator {
    public final Activity activity;

    public RelatedNewsNavigator(Activity activity) {
        this.activity = activity;
    }

    public void onClick(AdItem item) {
        openRelatedNews(item);
    }

    public final void openRelatedNews(AdItem item) {
        if (activity == null || activity.isFinishing()) return;
        if (item == null) return;

        CommentViewItem commentViewItem = item.getViewItem();
        // The view item data is cast to Card, so data of any other type throws ClassCastException.
        Card sourceCard = commentViewItem != null ? (Card) commentViewItem.data : null;
        Card pushCard = item.getCard();
        if (sourceCard == null || pushCard == null) {
            return;
        }
        UserConfig.getInstance().setReadDocIdForRefresh(pushCard.cType, pushCard.id);
        if (isPictureGalleryType(pushCard)) {
            NewsActivity.launchActivity(activity, sourceCard, 0, 0, null, null, null,
                    Card.PageType.PictureGallery, 47, null,
                    "relatedNews");
        } else {
            NewsActivity.launchActivity(activity, sourceCard.id, 0, 0, null, null, null, null,
                    sourceCard.impId, Card.PageType.PictureGallery, 56, pushCard.title_sn,
                    "relatedNews");
        }
    }

    /**
     * A push card that is neither a PictureGalleryCard nor a ContentCard throws
     * ClassCastException; a content card qualifies when its displayType is one of the listed
     * values.
     */
    public static boolean isPictureGalleryType(Card pushCard) {
        if (pushCard instanceof PictureGalleryCard) {
            return true;
        }
        ContentCard content = (ContentCard) pushCard;
        return 49 == content.displayType
                || 50 == content.displayType
                || 51 == content.displayType
                || 52 == content.displayType
                || 53 == content.displayType
                || 54 == content.displayType
                || 55 == content.displayType
                || 58 == content.displayType;
    }
}
