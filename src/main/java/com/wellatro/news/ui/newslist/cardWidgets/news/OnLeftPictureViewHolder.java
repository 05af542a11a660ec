/*
 * Binds a News card laid out with a thumbnail on the left, a title and a bottom panel. The
 * constructor looks up the widgets and sizes the title font once. showItemData fills the title and
 * panel and shows the cover only when it can be loaded, and a click marks the title read and shows
 * the panel's feedback hint before the base click handling.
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
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;

/**
 * 大部分情况下左边只有一张缩略图的卡片。
 */
public class OnLeftPictureViewHolder extends NewsBaseViewHolder<News, CommonNewsCardViewHelper<News>> {
    public final YdNetworkImageView img;
    public final ReadStateTitleView titleView;
    public final IBottomPanelView<News> bottomPanelView;

    public OnLeftPictureViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_leftimage, new CommonNewsCardViewHelper<News>());
        img = findViewById(R.id.img);
        titleView = findViewById(R.id.title);
        // The title size is computed from a base of 17 through FontUtil once, at construction. A
        // bound card does not change it.
        titleView.setTextSize(FontUtil.getAdjustedFontSize(17));
        bottomPanelView = findViewById(R.id.bottom_panel);
    }

    @Override
    public void showItemData() {
        super.showItemData();
        titleView.onBindData(card);
        bottomPanelView.onBindData(card, true);
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);

        // The image is shown only when coverImage is non-empty and downloads are allowed.
        // Otherwise it is set GONE explicitly, so a recycled holder does not keep showing the
        // previous card's image.
        if (!TextUtils.isEmpty(card.coverImage) && ImageUtil.shouldDownloadImage()) {
            img.setVisibility(View.VISIBLE);
            ViewHolderImageUtil.setImageUrl(img, card, card.coverImage, 9);
        } else {
            img.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Read state and feedback hint are updated before super.onClick runs.
        titleView.changeReadState(true);
        bottomPanelView.showFeedbackHint();
        super.onClick(v);
    }
}
