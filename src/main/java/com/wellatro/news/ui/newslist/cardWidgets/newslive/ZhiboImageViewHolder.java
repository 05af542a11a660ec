/*
 * Binds an image-text live card into a single-image view whose bottom panel is chosen by a
 * BottomPanelFactoryAccordingToDisplayScope. The holder registers itself as that view's click
 * listener. Each bind sends the view the card, its cover image and the same action helper twice.
 */
package com.wellatro.news.ui.newslist.cardWidgets.newslive;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.BottomPanelFactoryAccordingToDisplayScope;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.SingleImageWithDynamicBottomPanelView;
import com.wellatro.news.ui.newslist.data.ImageTextLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ZhiboCardViewActionHelper;

public class ZhiboImageViewHolder extends NewsBaseViewHolder<ImageTextLiveCard,
        ZhiboCardViewActionHelper<ImageTextLiveCard>>  {

    public final SingleImageWithDynamicBottomPanelView<ImageTextLiveCard, ZhiboCardViewActionHelper<ImageTextLiveCard>,
            ZhiboCardViewActionHelper<ImageTextLiveCard>> singleImageWithDynamicBottomPanelView;

    public ZhiboImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_zhibo_image_with_bottom_panel_layout,
                new ZhiboCardViewActionHelper<ImageTextLiveCard>());

        singleImageWithDynamicBottomPanelView = (SingleImageWithDynamicBottomPanelView) findViewById(R.id.view_single_image_with_dynamic_bottom_panel);
        singleImageWithDynamicBottomPanelView.setBottomPanelFactory(
                new BottomPanelFactoryAccordingToDisplayScope<ImageTextLiveCard>());
        singleImageWithDynamicBottomPanelView.setOnClickListener(this);
    }

    @Override
    public void showItemData() {
        super.showItemData();

        // Falls back to the plain image when no cover is set, writing it into the card itself.
        // With coverImage "" and image "a.jpg", coverImage becomes "a.jpg" for this and later
        // binds; if both are empty nothing changes.
        if (TextUtils.isEmpty(card.coverImage) && !TextUtils.isEmpty(card.image)) {
            card.coverImage = card.image;
        }
        singleImageWithDynamicBottomPanelView.onBindData(card, card.coverImage, actionHelper, actionHelper);
    }

}
