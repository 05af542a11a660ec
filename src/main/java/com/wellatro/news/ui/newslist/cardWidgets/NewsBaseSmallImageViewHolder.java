/*
 * Wraps a SingleImageWithDynamicBottomPanelView from the item view, gives it a bottom-panel
 * factory and handles item clicks itself. showItemData binds the card after the base class and
 * toggles a corner image tag by network type and image count. onClick marks the title read and
 * shows the feedback hint before the base click runs.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.BottomPanelFactoryAccordingToDisplayScope;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelFactory;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.SingleImageWithDynamicBottomPanelView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.util.NetworkUtil;

/**
 * A news view holder with a layout of a small image and a bottom panel
 */
public class NewsBaseSmallImageViewHolder<Card extends ContentCard, HelperA extends NewsBaseCardViewHelper<Card>>
        extends NewsBaseViewHolder<Card, HelperA> {

    public SingleImageWithDynamicBottomPanelView<Card, HelperA, HelperA> singleImageWithDynamicBottomPanelView;

    public NewsBaseSmallImageViewHolder(ViewGroup root, @LayoutRes int layoutId, HelperA actionHelper) {
        super(root, layoutId, actionHelper);
        init();
    }

    public NewsBaseSmallImageViewHolder(View itemView, HelperA actionHelper) {
        super(itemView, actionHelper);
        init();
    }

    public final void init() {
        // Both constructors run this after super, and the lookup must find the view, or the next
        // line throws a NullPointerException.
        singleImageWithDynamicBottomPanelView = (SingleImageWithDynamicBottomPanelView) findViewById(2131366160);
        singleImageWithDynamicBottomPanelView.setBottomPanelFactory(provideBottomPanelFactory());
        itemView.setOnClickListener(this);    // handle click by itself
    }

    /**
     * Called during construction, so an override cannot rely on its own subclass fields being
     * initialised yet.
     */
    public IBottomPanelFactory<Card> provideBottomPanelFactory() {
        return new BottomPanelFactoryAccordingToDisplayScope<Card>();
    }


    @Override
    public void showItemData() {
        super.showItemData();
        // Fills coverImage on the card object itself, so the fallback to image persists for later
        // bindings.
        if (TextUtils.isEmpty(card.coverImage) && !TextUtils.isEmpty(card.image)) {
            card.coverImage = card.image;
        }
        singleImageWithDynamicBottomPanelView.onBindData(card, card.coverImage, actionHelper, actionHelper);
        // Same rule as the multi-image tag in NewsBaseCardView: network type 0 and at least three
        // image URLs.
        if (NetworkUtil.getActiveNetworkType() == 0 && card.imageUrls != null && card.imageUrls.size() >= 3) {
            singleImageWithDynamicBottomPanelView.showCornerImageTag();
        } else {
            singleImageWithDynamicBottomPanelView.hideCornerImageTag();
        }
    }

    @Override
    public void onClick(View v) {
        // The read state and feedback hint change before the base click handling runs.
        singleImageWithDynamicBottomPanelView.getTitleView().changeReadState(true);
        singleImageWithDynamicBottomPanelView.getBottomPanelView().showFeedbackHint();
        super.onClick(v);
    }
}
