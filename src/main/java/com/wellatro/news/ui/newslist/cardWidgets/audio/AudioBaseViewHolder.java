/*
 * Base holder for audio content cards. A single composite view shows the image, title and a
 * dynamic bottom panel. The constructor finds that view, sends its clicks to this holder, and
 * gives it a bottom-panel factory. showItemData binds the card and its image, passing the same
 * action helper for both helper slots. onClick marks the title as read and shows the panel's
 * feedback hint before handing the click to the superclass.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.BottomPanelFactoryAccordingToDisplayScope;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.SingleImageWithDynamicBottomPanelView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;

public class AudioBaseViewHolder<Card extends ContentCard, ActionHelper extends NewsBaseCardViewHelper<Card>> extends NewsBaseViewHolder<Card, ActionHelper> {
    public SingleImageWithDynamicBottomPanelView<Card, ActionHelper, ActionHelper> singleImageWithDynamicBottomPanelView;

    public AudioBaseViewHolder(ViewGroup parent, @LayoutRes int resId, ActionHelper actionHelper) {
        super(parent, resId, actionHelper);

        // The cast is unchecked; the layout must place a SingleImageWithDynamicBottomPanelView
        // under this id, or the cast fails at construction.
        singleImageWithDynamicBottomPanelView = (SingleImageWithDynamicBottomPanelView<Card, ActionHelper, ActionHelper>) findViewById(2131366160);
        singleImageWithDynamicBottomPanelView.setOnClickListener(this);
        singleImageWithDynamicBottomPanelView.setBottomPanelFactory(new BottomPanelFactoryAccordingToDisplayScope<>());
    }

    @Override
    public void showItemData() {
        super.showItemData();
        // Runs after super.showItemData, so the composite view is bound after the base holder has
        // handled the card.
        singleImageWithDynamicBottomPanelView.onBindData(card, card.image, actionHelper, actionHelper);
    }

    @Override
    public void onClick(View v) {
        // The read state and feedback hint are updated before super.onClick, so the card looks
        // read and shows the hint even if the superclass then opens another screen.
        singleImageWithDynamicBottomPanelView.getTitleView().changeReadState(true);
        singleImageWithDynamicBottomPanelView.getBottomPanelView().showFeedbackHint();
        super.onClick(v);
    }
}
