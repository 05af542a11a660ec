/*
 * Binds a news card to a layout with a title, two equal-size cover images and a bottom panel. The
 * constructor looks up all views once into final fields. showItemData binds the title and panel,
 * then shows both images or hides both. A click marks the title read and shows the feedback hint
 * before the base class handles it.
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

public class News2EqualSizeImageViewHolder extends NewsBaseViewHolder<News, CommonNewsCardViewHelper<News>> {
    public final ReadStateTitleView titleView;
    public final YdNetworkImageView leftImg;
    public final YdNetworkImageView rightImg;
    public final IBottomPanelView<News> bottomPanelView;

    public News2EqualSizeImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.news_list_item_2images_item, new CommonNewsCardViewHelper());
        this.titleView = (ReadStateTitleView) findViewById(R.id.textViewTitle);
        this.leftImg = (YdNetworkImageView) findViewById(R.id.left_image);
        this.rightImg = (YdNetworkImageView) findViewById(R.id.right_image);
        this.bottomPanelView = (IBottomPanelView) findViewById(R.id.bottom_panel);
    }

    @Override
    public void showItemData() {
        // The base bind runs before the title and panel read this.card.
        super.showItemData();
        this.titleView.onBindData(this.card);
        this.bottomPanelView.onBindData(this.card, true);
        this.bottomPanelView.onBindActionHelper(this.actionHelper, this.actionHelper);
        // Both images need at least two cover images and image download allowed. A list of three
        // or more shows only the first two, and a list of one hides both rather than showing a
        // single image.
        if (this.card.coverImages == null || this.card.coverImages.size() < 2 || !ImageUtil.shouldDownloadImage()) {
            this.leftImg.setVisibility(View.GONE);
            this.rightImg.setVisibility(View.GONE);
            return;
        }
        this.leftImg.setVisibility(View.VISIBLE);
        ViewHolderImageUtil.setImageUrl(this.leftImg, this.card, this.card.coverImages.get(0), 8);
        this.rightImg.setVisibility(View.VISIBLE);
        ViewHolderImageUtil.setImageUrl(this.rightImg, this.card, this.card.coverImages.get(1), 8);
    }

    @Override
    public void onClick(View v) {
        // The local state changes happen before super.onClick, which handles the click last.
        this.titleView.changeReadState(true);
        this.bottomPanelView.showFeedbackHint();
        super.onClick(v);
    }
}
