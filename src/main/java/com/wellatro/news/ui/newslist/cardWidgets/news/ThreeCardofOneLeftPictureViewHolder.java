/*
 * Shows a news card as a list row with a read-state title, three image slots and a bottom panel,
 * all bound from the same card each time showItemData runs. The images appear only as a full set:
 * with fewer than three URLs, or when ImageUtil says not to download images, all three slots are
 * hidden. A click first marks the title as read and asks the bottom panel for its feedback hint,
 * then passes the click on to the base holder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.view.View;
import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.News;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.ImageUtil;

public class ThreeCardofOneLeftPictureViewHolder extends NewsBaseViewHolder<News, CommonNewsCardViewHelper<News>> {
    public final ReadStateTitleView titleView;
    public final YdNetworkImageView img_one;
    public final YdNetworkImageView img_two;
    public final YdNetworkImageView img_three;
    public final IBottomPanelView<News> bottomPanelView;

    public ThreeCardofOneLeftPictureViewHolder(ViewGroup viewGroup) {
        // The layout id and a new CommonNewsCardViewHelper go to the base constructor, and the
        // child views below are looked up only after it returns.
        super(viewGroup, R.layout.list_item_news_three_imgs_of_one_left, new CommonNewsCardViewHelper<>());
        titleView = (ReadStateTitleView) findViewById(R.id.yd_list_item_top_stories_item_title);
        img_one = (YdNetworkImageView) findViewById(R.id.yd_list_item_three_card_of_one_left_image_url_1);
        img_two = (YdNetworkImageView) findViewById(R.id.yd_list_item_three_card_of_one_left_image_url_2);
        img_three = (YdNetworkImageView) findViewById(R.id.yd_list_item_three_card_of_one_left_image_url_3);
        bottomPanelView = (IBottomPanelView<News>) findViewById(R.id.yd_layout_bottom_panel);
    }

    @Override
    public void showItemData() {
        super.showItemData();

        titleView.onBindData(card);
        bottomPanelView.onBindData(card, true);
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);
        // All or nothing: a card with two URLs hides every slot rather than showing two.
        // Visibility is set in both branches on each bind, so a holder bound again never keeps
        // slots from an earlier card.
        if (card.imageUrls != null && card.imageUrls.size() >= 3 && ImageUtil.shouldDownloadImage()) {
            img_one.setVisibility(View.VISIBLE);
            ViewHolderImageUtil.setImageUrl(img_one, card, card.imageUrls.get(0), 9);
            img_two.setVisibility(View.VISIBLE);
            ViewHolderImageUtil.setImageUrl(img_two, card, card.imageUrls.get(1), 3);
            img_three.setVisibility(View.VISIBLE);
            ViewHolderImageUtil.setImageUrl(img_three, card, card.imageUrls.get(2), 3);
        } else {
            img_one.setVisibility(View.GONE);
            img_two.setVisibility(View.GONE);
            img_three.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        titleView.changeReadState(true);
        bottomPanelView.showFeedbackHint();
        super.onClick(v);
    }
}
