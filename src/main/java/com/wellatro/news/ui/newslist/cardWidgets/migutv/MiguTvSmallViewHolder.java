/*
 * Renders the small MiguTv card through a single composite view that shows the image together with
 * a bottom panel built by a display-scope factory. The class extends NewsBaseViewHolder rather
 * than MiguTvBaseCardViewHolder. Binding passes the card, its image URL and the action helper to
 * that view.
 */
package com.wellatro.news.ui.newslist.cardWidgets.migutv;

import android.view.View;
import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.BottomPanelFactoryAccordingToDisplayScope;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.SingleImageWithDynamicBottomPanelView;
import com.wellatro.news.ui.newslist.data.MiguTvCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.MiguTvCardViewActionHelper;

/**
 * Migutv small card view holder.
 * 咪咕直播小卡
 */
public class MiguTvSmallViewHolder extends NewsBaseViewHolder<MiguTvCard, MiguTvCardViewActionHelper<MiguTvCard>> {
    public final SingleImageWithDynamicBottomPanelView
            <MiguTvCard, MiguTvCardViewActionHelper<MiguTvCard>, MiguTvCardViewActionHelper<MiguTvCard>> singleImageWithDynamicBottomPanelView;

    public MiguTvSmallViewHolder(ViewGroup parent) {
        super(parent, R.layout.listitem_migu_tv_small_new, new MiguTvCardViewActionHelper<MiguTvCard>());
        singleImageWithDynamicBottomPanelView = (SingleImageWithDynamicBottomPanelView) findViewById(R.id.singleImageWithBottomPanelView);
        singleImageWithDynamicBottomPanelView.setBottomPanelFactory(
                new BottomPanelFactoryAccordingToDisplayScope<MiguTvCard>());
        // The listener is on the whole composite view, so a tap anywhere inside it reaches
        // onClick.
        singleImageWithDynamicBottomPanelView.setOnClickListener(this);
    }

    @Override
    public void showItemData() {
        super.showItemData();
        // The helper is passed twice, once for each of the view's two helper type parameters.
        singleImageWithDynamicBottomPanelView.onBindDataForMigu(card, card.image, actionHelper, actionHelper);
    }

    @Override
    public void onClick(View v) {
        // Any tap opens the card and then reports the open, without checking which view was
        // clicked.
        actionHelper.openDoc(card);
        actionHelper.reportOpenDoc(card);
    }

}
