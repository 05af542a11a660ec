/*
 * Child holder for multi-card themes. The bound item's own data is the card, not a first child.
 * The click listener is set up once in the constructor. onBindData stores the item, position and
 * helper, then shows the card's title and first image. A click reports and forwards the card
 * through the helper stored at bind time.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder;

import android.view.View;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.DiscoveryCollectionUtils;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.Bean.DiscoveryCardItemData;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action.DiscoveryOneThemeMultiCardActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryCommonTitle;

public class DiscoveryDtype144ChildViewHolder extends DiscoveryBaseCardViewHolder implements View.OnClickListener {

    //宽高
    public static final int IMAGE_WIDTH = (int) (SCREEN_WIDTH * 0.361F);
    /**
     * For a 1080 screen: width 389, and height 389 × 1.13 = 439.6, truncated to 439.
     */
    public static final int IMAGE_HEIGHT = (int) (IMAGE_WIDTH * 1.13F);

    public YdRatioImageView imageView;
    public DiscoveryCommonTitle faXianCommonTitle;
    public DiscoveryOneThemeMultiCardActionHelper mHelper;
    /**
     * This shadows nothing in the base class; it is a generic Card taken directly from
     * itemData.data.
     */
    public Card mCard;

    public DiscoveryDtype144ChildViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        init();
    }

    public final void init() {
        faXianCommonTitle = findView(2131362954);
        imageView = findView(2131364178);

        setDesiredWidth(IMAGE_WIDTH);
        imageView.setLengthWidthRatio(1.13F);
    }

    public void onBindData(DiscoveryCardItemData itemData, int position, DiscoveryOneThemeMultiCardActionHelper mHelper) {
        // A null item leaves the previous binding, including mHelper, in place.
        if (itemData == null) return;
        this.itemData = itemData;
        this.mHelper = mHelper;
        this.position = position;

        mCard = itemData.data;

        //没有title时使用默认值
        String title = mCard != null ? mCard.title : "";
        faXianCommonTitle.setTitle(title);

        // Only a ContentCard with at least one URL supplies an image. Otherwise null is passed, so
        // the helper clears or defaults the view.
        if (mCard instanceof ContentCard && ((ContentCard) mCard).imageUrls != null && !((ContentCard) mCard).imageUrls.isEmpty()) {
            DiscoveryCollectionUtils.showCustomizedImageUrl(imageView, ((ContentCard) mCard).imageUrls.get(0), IMAGE_WIDTH, IMAGE_HEIGHT);
        } else {
            DiscoveryCollectionUtils.showCustomizedImageUrl(imageView, null, IMAGE_WIDTH, IMAGE_HEIGHT);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before any bind, or with a null helper, do nothing. The click is reported before
        // it is handled.
        if (mHelper != null) {
            //上报点击并处理
            mHelper.reportClickViewHolder(mCard, position);
            mHelper.onClickViewHolder(mCard);
        }
    }
}
