/*
 * Binds a news card to a layout with a title, one large cover image and a bottom panel. Both
 * constructors run init, which looks up the views and hands the feedback expand area to the bottom
 * panel. showItemData binds the title and panel, then shows or hides the large image. A click
 * marks the title read and shows the feedback hint before the base class handles it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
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

public class NewsBigImageViewHolder extends NewsBaseViewHolder<News, CommonNewsCardViewHelper<News>> {
    public ReadStateTitleView titleView;
    public YdNetworkImageView imgLarge;
    public IBottomPanelView<News> bottomPanelView;

    public NewsBigImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.news_list_item_bigimage_card, new CommonNewsCardViewHelper());
        init();
    }

    public NewsBigImageViewHolder(View itemView, CommonNewsCardViewHelper<News> actionPresenter) {
        super(itemView, actionPresenter);
        init();
    }

    public final void init() {
        this.titleView = (ReadStateTitleView) findViewById(R.id.textViewTitle);
        this.imgLarge = (YdNetworkImageView) findViewById(R.id.imageLarge);
        this.bottomPanelView = (IBottomPanelView) findViewById(R.id.bottom_panel);
        this.bottomPanelView.setExpandAreaFeedbackView(findViewById(R.id.feedback_expand_view));
    }

    @Override
    public void showItemData() {
        super.showItemData();
        this.titleView.onBindData(this.card);
        this.bottomPanelView.onBindData(this.card, true);
        this.bottomPanelView.onBindActionHelper(this.actionHelper, this.actionHelper);
        // TextUtils.isEmpty treats null and an empty string alike, so a card with either, or with
        // image download turned off, shows no large image. The visibility is reset on every bind.
        if (TextUtils.isEmpty(this.card.coverImage) || !ImageUtil.shouldDownloadImage()) {
            this.imgLarge.setVisibility(View.GONE);
            return;
        }
        this.imgLarge.setVisibility(View.VISIBLE);
        // The custom size is set before the URL is passed on; 960 by 540 is a 16:9 ratio.
        this.imgLarge.setCustomizedImageSize(960, 540);
        ViewHolderImageUtil.setImageUrl(this.imgLarge, this.card, this.card.coverImage, 5);
    }

    @Override
    public void onClick(View v) {
        this.titleView.changeReadState(true);
        this.bottomPanelView.showFeedbackHint();
        super.onClick(v);
    }
}
