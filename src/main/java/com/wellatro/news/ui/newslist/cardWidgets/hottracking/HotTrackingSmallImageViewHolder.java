/*
 * Shows a hot-tracking card in small-image form through a
 * SingleImageWithDynamicBottomPanelViewNew. The holder acts as that view's bottom-panel factory
 * and builds a HotTrackingBottomPanel whose actions call back into this holder. showItemData binds
 * the card, creates cardViewHelper on its first call and submits report 2501. A click on the item
 * or on the bottom panel goes through _onClick, which marks the title read, submits report 2502
 * and opens the vine player for the card's document.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hottracking;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelAction;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelFactory;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.SingleImageWithDynamicBottomPanelViewNew;
import com.wellatro.news.ui.newslist.data.HotTrackingBigPicCard;
import com.wellatro.news.ui.newslist.data.HotTrackingCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.report.Report;

public class HotTrackingSmallImageViewHolder extends NewsBaseViewHolder<HotTrackingBigPicCard, CommonNewsCardViewHelper<HotTrackingBigPicCard>> implements IBottomPanelFactory<HotTrackingCard> {

    public SingleImageWithDynamicBottomPanelViewNew singleImageWithDynamicBottomPanelView;
    public CommonNewsCardViewHelper cardViewHelper;

    public HotTrackingSmallImageViewHolder(ViewGroup container) {
        // The third constructor argument is passed as null.
        super(container, 2131558842, null);
        singleImageWithDynamicBottomPanelView = findViewById(2131366160);
        // The factory is set in the constructor, before any bind, so every bottom panel the view
        // creates comes from createBottomPanel.
        singleImageWithDynamicBottomPanelView.setBottomPanelFactory(provideBottomPanelFactory());
    }

    /**
     * Returns this holder as the factory.
     */
    public final IBottomPanelFactory provideBottomPanelFactory() {
        return this;
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void showItemData() {
        // The order matters. The card's old image is copied into coverImage only when coverImage
        // is empty and image is not, and only then is image overwritten. For example, a coverImage
        // of "" and an image of x gives coverImage x, and image then takes the document's image.
        if(TextUtils.isEmpty(card.coverImage) && !TextUtils.isEmpty(card.image)){
            card.coverImage = card.image;
        }
        card.image = card.getDocInfo().image;
        singleImageWithDynamicBottomPanelView.onBindData((Card) card, card.getDocInfo().image, actionHelper, actionHelper);
        singleImageWithDynamicBottomPanelView.hideCornerImageTag();
        // Created once per holder on the first bind. relatedData must already hold the adapter and
        // refresh data at that point.
        if(cardViewHelper == null) {
            cardViewHelper = new CommonNewsCardViewHelper((INewsAdapter) relatedData.adapter, getContext(), relatedData.refreshData);
        }
        // Every bind submits report 2501 with the fields fixed in report.
        report(2501);
    }

    @Override
    public void onClick(View v) {
        _onClick();
    }

    public final void _onClick() {
        // The title is marked read before navigating, so it already looks read when the user
        // returns.
        singleImageWithDynamicBottomPanelView.getTitleView().changeReadState(true);
        report(2502);
        // Opens the vine player with mode 6, marked as coming from hot tracking, starting at this
        // card's document id.
        new VineNavigator(getContext(), 6).fromHotTracking().setActionDocid(card.getDocInfo().docid).navigate(getContext());
    }

    @Override
    public IBottomPanelView<HotTrackingCard> createBottomPanel(Context context, HotTrackingCard hotTrackingCard) {
        HotTrackingBottomPanel bottomPanel = new HotTrackingBottomPanel(context);
        bottomPanel.setBottomPanelAction(new IBottomPanelAction() {
            @Override
            public void onClickBadFeedback(BadFeedbackReason callBackData) {
                // Uses cardViewHelper, which exists only after showItemData has run once.
                cardViewHelper.dislikeDoc(card.getDocInfo(), callBackData);
                cardViewHelper.reportDislikeDoc(card.getDocInfo());
            }

            @Override
            public void onClickCard() {
                // Bottom-panel clicks take the same path as item clicks.
                _onClick();
            }
        });
        return bottomPanel;
    }

    /**
     * Every report shares the same page, card, subtype and content type, and only the action code
     * and document id change.
     */
    public final void report(int actionMethod) {
        new Report.Builder(actionMethod)
                .page(17)
                .card(143)
                .docId(card.getDocInfo().docid)
                .cardSubtype("video_hot_tracking_normal")
                .cType("hot_tracking")
                .submit();
    }
}
