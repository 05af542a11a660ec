/*
 * Base holder for one item of a discovery card: bind stores the data, position and listener, casts
 * the data's card to DiscoveryItemCard and hands off to the subclass's bindContent. The helpers
 * for image, video marker and title all read the first entry of the item's contentList. A click
 * reports both a card click and an exposure.
 */
package unnamed;

import android.view.View;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.Bean.DiscoveryCardItemData;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryCommonTitle;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;

public abstract class DiscoveryCardViewHolder3 extends BaseViewHolder6 implements View.OnClickListener {
    public DiscoveryCard.DiscoveryItemCard itemCard;

    public CardClickListener listener;

    public DiscoveryCardViewHolder3(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * Image source order: first URL of a first ContentCard with non-empty imageUrls, else the
     * item's contentCover when not empty, else null.
     */
    public void loadImage(YdNetworkImageView imageView, int width, int height) {
        if (imageView == null || itemCard == null) {
            return;
        }

        Card card = getFirstCard();
        if (card instanceof ContentCard && ((ContentCard) card).imageUrls != null && !((ContentCard) card).imageUrls.isEmpty()) {
            String url = ((ContentCard) card).imageUrls.get(0);
            CardNavigation.loadImage(imageView, url, width, height);
        } else {
            if (StringUtils.isNullOrEmpty(itemCard.contentCover)) {
                CardNavigation.loadImage(imageView, null, width, height);
            } else {
                CardNavigation.loadImage(imageView, itemCard.contentCover, width, height);
            }
        }
    }

    public abstract void bindContent();

    public void bind(DiscoveryCardItemData tempData, int position, CardClickListener listener) {
        // A null item is ignored and the holder keeps whatever it showed before.
        if (tempData == null) {
            return;
        }
        this.data = tempData;
        this.listener = listener;
        this.position = position;
        // Throws ClassCastException if the card is not a DiscoveryItemCard.
        itemCard = (DiscoveryCard.DiscoveryItemCard) tempData.card;
        bindContent();
    }

    public void updateVisibility(View achorView) {
        if (itemCard == null || achorView == null) {
            return;
        }
        Card card = getFirstCard();
        if (card != null && ("video_live".equals(card.cType) || "video".equals(card.cType))) {
            achorView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the anchor's space, so the layout does not shift
            // between video and other items.
            achorView.setVisibility(View.INVISIBLE);
        }
    }

    public void bindTitle(DiscoveryCommonTitle cardTitleWidget) {
        if (cardTitleWidget == null || itemCard == null) {
            return;
        }
        Card card = getFirstCard();
        // With no first card the title is set to an empty string, clearing any text left from a
        // recycled item.
        String title = card != null ? card.title : "";
        cardTitleWidget.setTitle(title);
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            // Click is reported before exposure, both with the same item and position.
            this.listener.onCardClick(this.itemCard, this.position);
            this.listener.onCardExpose(this.itemCard, this.position);
        }
    }

    public Card getFirstCard() {
        if (itemCard == null) {
            return null;
        }
        // Null for an unbound holder or a missing or empty contentList.
        return itemCard.contentList != null && !itemCard.contentList.isEmpty() ? itemCard.contentList.get(0) : null;
    }
}
