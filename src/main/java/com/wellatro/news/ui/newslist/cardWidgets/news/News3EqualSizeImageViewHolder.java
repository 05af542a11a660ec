/*
 * Binds a news card to a layout with a title, three equal-size cover images and a bottom panel.
 * The constructor looks up all views once and hands the feedback expand area to the bottom panel.
 * showItemData binds the title and panel, then shows all three images or hides all three. A click
 * marks the title read and shows the feedback hint before the base class handles it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.News;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.ImageUtil;

public class News3EqualSizeImageViewHolder extends NewsBaseViewHolder<News, CommonNewsCardViewHelper<News>> {
    public final ReadStateTitleView titleView;
    public final YdNetworkImageView leftImg;
    public final YdNetworkImageView midImg;
    public final YdNetworkImageView rightImg;
    public final IBottomPanelView<News> bottomPanelView;

    public News3EqualSizeImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.news_list_item_3images_item, new CommonNewsCardViewHelper());
        this.titleView = (ReadStateTitleView) findViewById(R.id.textViewTitle);
        this.leftImg = (YdNetworkImageView) findViewById(R.id.left_image);
        this.midImg = (YdNetworkImageView) findViewById(R.id.mid_image);
        this.rightImg = (YdNetworkImageView) findViewById(R.id.right_image);
        this.bottomPanelView = (IBottomPanelView) findViewById(R.id.bottom_panel);
        // Wired once here rather than on each bind, so the panel keeps the same expand area for as
        // long as this holder exists.
        this.bottomPanelView.setExpandAreaFeedbackView(findViewById(R.id.feedback_expand_view));
    }

    @Override
    public void showItemData() {
        super.showItemData();
        this.titleView.onBindData(this.card);
        this.bottomPanelView.onBindData(this.card, true);
        this.bottomPanelView.onBindActionHelper(this.actionHelper, this.actionHelper);
        // All three images need at least three cover images and image download allowed. With two
        // images all three slots are hidden, and with five only indexes 0 to 2 are used.
        if (this.card.coverImages == null || this.card.coverImages.size() < 3 || !ImageUtil.shouldDownloadImage()) {
            this.leftImg.setVisibility(View.GONE);
            this.midImg.setVisibility(View.GONE);
            this.rightImg.setVisibility(View.GONE);
            return;
        }
        this.leftImg.setVisibility(View.VISIBLE);
        // Each slot is made visible before its URL is set, because an earlier bind of this holder
        // may have hidden it.
        ViewHolderImageUtil.setImageUrl(this.leftImg, this.card, this.card.coverImages.get(0), 8);
        this.midImg.setVisibility(View.VISIBLE);
        ViewHolderImageUtil.setImageUrl(this.midImg, this.card, this.card.coverImages.get(1), 8);
        this.rightImg.setVisibility(View.VISIBLE);
        ViewHolderImageUtil.setImageUrl(this.rightImg, this.card, this.card.coverImages.get(2), 8);
    }

    @Override
    public void onClick(View v) {
        this.titleView.changeReadState(true);
        this.bottomPanelView.showFeedbackHint();
        super.onClick(v);
    }
}
