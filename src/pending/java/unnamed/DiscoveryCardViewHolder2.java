/*
 * Shows one item of a discovery collection. The constructor registers the holder as its own click
 * listener and looks up the title and square image views. bind stores the item, position,
 * presenter and card, sets the title and loads the card's first image. A tap reports the card and
 * hands it to the presenter.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.Bean.DiscoveryCardItemData;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryCommonTitle;

public class DiscoveryCardViewHolder2 extends BaseViewHolder6 implements View.OnClickListener {

    public DiscoveryCommonTitle titleView;
    public YdRatioImageView imageView;
    public DiscoveryCardPresenter itemClickListener;
    public Card card;

    public DiscoveryCardViewHolder2(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.init();
    }

    public void bind(DiscoveryCardItemData data, int position, DiscoveryCardPresenter itemClickListener) {
        // Null data returns early, leaving the previous binding's fields and views untouched.
        if (data == null) {
            return;
        }
        this.itemData = data;
        this.itemClickListener = itemClickListener;
        this.position = position;
        card = data.card;
        String title = card != null ? card.title : "";
        titleView.setTitle(title);

        // Only a ContentCard with a non-empty imageUrls list supplies a URL; any other card,
        // including null, loads null at the same 500 by 500 size.
        if (this.card instanceof ContentCard && ((ContentCard) this.card).imageUrls != null && !((ContentCard) this.card).imageUrls.isEmpty()) {
            CardNavigation.loadImage(imageView, ((ContentCard) this.card).imageUrls.get(0), 500, 500);
        } else {
            CardNavigation.loadImage(imageView, null, 500, 500);
        }
    }

    public final void init() {
        titleView = (DiscoveryCommonTitle) findView(R.id.title_view);
        imageView = (YdRatioImageView) findView(R.id.image);
        // A ratio of 1 keeps the image square.
        imageView.setLengthWidthRatio(1f);
    }

    @Override
    public void onClick(View v) {
        // Before the first bind the presenter is null and taps do nothing; the show report is sent
        // before the action is handled.
        if (itemClickListener != null) {
            itemClickListener.reportSubCardShow(card, position);
            itemClickListener.handleSubCardAction(card);
        }
    }
}
