/*
 * Multi-card theme child with a square image, bound from itemData.data directly. Unlike its
 * sibling holders, it does not force the root width, so the layout decides it. The image is
 * requested at a fixed 500 × 500. Clicks are reported and then handled through the helper stored
 * at bind time.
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

public class DiscoveryDtype145ChildViewHolder extends DiscoveryBaseCardViewHolder implements View.OnClickListener {

    public YdRatioImageView imageView;
    public DiscoveryCommonTitle faXianCommonTitle;

    public DiscoveryOneThemeMultiCardActionHelper mHelper;
    public Card mCard;

    public DiscoveryDtype145ChildViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        init();
    }

    public final void init() {
        faXianCommonTitle = findView(2131362954);

        imageView = findView(2131364178);
        // A ratio of 1.0 makes the view square to match the 500 × 500 request.
        imageView.setLengthWidthRatio(1.0F);
    }

    public void onBindData(DiscoveryCardItemData itemData, int position, DiscoveryOneThemeMultiCardActionHelper mHelper) {
        // A null item keeps the earlier data and helper.
        if (itemData == null) return;
        this.itemData = itemData;
        this.mHelper = mHelper;
        this.position = position;

        mCard = itemData.data;

        //没有title时使用默认值
        String title = mCard != null ? mCard.title : "";
        faXianCommonTitle.setTitle(title);

        if (mCard instanceof ContentCard && ((ContentCard) mCard).imageUrls != null && !((ContentCard) mCard).imageUrls.isEmpty()) {
            // The request size is a fixed 500 × 500 rather than derived from SCREEN_WIDTH.
            DiscoveryCollectionUtils.showCustomizedImageUrl(imageView, ((ContentCard) mCard).imageUrls.get(0), 500, 500);
        } else {
            DiscoveryCollectionUtils.showCustomizedImageUrl(imageView, null, 500, 500);
        }

    }

    @Override
    public void onClick(View v) {
        // Nothing happens until a bind has supplied a helper. Reporting comes before handling.
        if (mHelper != null) {
            //上报点击并处理
            mHelper.reportClickViewHolder(mCard, position);
            mHelper.onClickViewHolder(mCard);
        }

    }

}
