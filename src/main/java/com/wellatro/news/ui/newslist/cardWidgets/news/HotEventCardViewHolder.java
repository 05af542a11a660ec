/*
 * Binds a hot-event card through a composite single-image view and acts as that view's
 * bottom-panel factory, which supplies a HotEventBottomPanelNew. Unlike the other hot-event
 * holders, it extends NewsBaseViewHolder directly. A bind shows an image-count corner tag only on
 * network type 0 and sends an exposure report, and each click sends a click report.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.HotEventBottomPanelNew;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelFactory;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.SingleImageWithDynamicBottomPanelViewNew;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.report.Report;

/**
 * 聚合卡片
 */
public class HotEventCardViewHolder extends NewsBaseViewHolder<HotEventCard, CommonNewsCardViewHelper<HotEventCard>> implements IBottomPanelFactory<HotEventCard> {

    public SingleImageWithDynamicBottomPanelViewNew singleImageWithDynamicBottomPanelView;

    public HotEventCardViewHolder(ViewGroup parent) {
        super(parent, 2131558840, new CommonNewsCardViewHelper<HotEventCard>());
        init();
    }

    /**
     * The method is final because the constructor calls it, so a subclass cannot override it and
     * run before its own fields are set.
     */
    public final void init() {

        singleImageWithDynamicBottomPanelView = (SingleImageWithDynamicBottomPanelViewNew) findViewById(2131366160);
        singleImageWithDynamicBottomPanelView.setBottomPanelFactory(provideBottomPanelFactory());
        itemView.setOnClickListener(this);
        singleImageWithDynamicBottomPanelView.getLabelTextView().setOnClickListener(this);


    }

    @Override
    public void showItemData() {
        super.showItemData();
        if (TextUtils.isEmpty(card.coverImage) && !TextUtils.isEmpty(card.image)) {
            // This writes back into the card, so the fallback stays in place for later binds of
            // the same object.
            card.coverImage = card.image;
        }
        singleImageWithDynamicBottomPanelView.onBindData(card, card.coverImage, this.actionHelper, this.actionHelper);


        // On any other network type, or with fewer than three image URLs, the corner tag is
        // hidden.
        if (NetworkUtil.getActiveNetworkType() == 0) {
            if (card.imageUrls != null && card.imageUrls.size() >= 3) {
                singleImageWithDynamicBottomPanelView.showCornerImageTag();
            } else {
                singleImageWithDynamicBottomPanelView.hideCornerImageTag();
            }
        } else {
            singleImageWithDynamicBottomPanelView.hideCornerImageTag();
        }
        new Report.Builder(2501).page(17)
                .card(1057).docId(card.id).submit();

    }

    @Override
    public void onClick(View v) {
        if (v == itemView && !TextUtils.isEmpty(card.specialJumpDocid)) {
            Intent intent = new Intent(v.getContext(), NewsActivity.class);
            intent.putExtra("docid", card.specialJumpDocid);
            v.getContext().startActivity(intent);
        } else {
            super.onClick(v);
        }
        // This runs after either path, so the special jump and the parent click each send one
        // report.
        new Report.Builder(2502).page(17)
                .card(1057).docId(card.id).submit();
    }

    @Override
    public IBottomPanelView<HotEventCard> createBottomPanel(Context context, HotEventCard data) {
        // The card is not read, and each call returns a new panel.
        return new HotEventBottomPanelNew(context);
    }


    public IBottomPanelFactory<HotEventCard> provideBottomPanelFactory() {

        return this;

    }

}
