/*
 * Binds a VideoCard into a list row made of a read-state title, a bottom panel and an optional
 * large cover image. Both constructors end in init, which looks up the three views and gives the
 * bottom panel its feedback view, so those fields are set before any bind. showItemData lets the
 * base class bind first and then fills each child from the same card. A click updates the row's
 * look before the base class handles it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.ImageUtil;

public class VideoCardBigImageViewHolder extends NewsBaseViewHolder<VideoCard, CommonNewsCardViewHelper<VideoCard>> {
    public ReadStateTitleView titleView;
    public YdNetworkImageView imgLarge;
    public IBottomPanelView<VideoCard> bottomPanelView;

    public VideoCardBigImageViewHolder(ViewGroup parent) {
        super(parent, 2131559077, new CommonNewsCardViewHelper<>());
        init();
    }

    public VideoCardBigImageViewHolder(View itemView, CommonNewsCardViewHelper<VideoCard> actionHelper) {
        super(itemView, actionHelper);
        init();
    }

    public final void init() {
        titleView = findViewById(2131364933);
        imgLarge = findViewById(2131364362);
        bottomPanelView = findViewById(2131362327);
        bottomPanelView.setExpandAreaFeedbackView(findViewById(2131363424));
    }

    @Override
    public void showItemData() {
        super.showItemData();
        titleView.onBindData(card);
        bottomPanelView.onBindData(card, true);
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);
        // The cover shows only when the card has one and ImageUtil allows image downloads.
        // Otherwise the view is set to GONE, so a recycled row does not show the previous card's
        // image.
        if (!TextUtils.isEmpty(card.coverImage) && ImageUtil.shouldDownloadImage()) {
            imgLarge.setVisibility(View.VISIBLE);
            imgLarge.setCustomizedImageSize(960, 540);
            ViewHolderImageUtil.setImageUrl(imgLarge, card, card.coverImage, 5);
        } else {
            imgLarge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Marks the title read and shows the feedback hint before the base click handling runs.
        titleView.changeReadState(true);
        bottomPanelView.showFeedbackHint();
        super.onClick(view);
    }
}
