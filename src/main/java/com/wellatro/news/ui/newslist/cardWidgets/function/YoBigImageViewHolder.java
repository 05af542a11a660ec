/*
 * View-holder version of the large card, adding a read-state title and a bottom panel. The
 * constructor inflates the layout with a CommonNewsCardViewHelper and looks up every view once
 * into final fields. On each bind, showItemData runs the base display, then binds the current card
 * to the title, the panel and the three images. onClick uses the same card: it marks the title
 * read, asks the bottom panel for its feedback hint, and opens jumpUrl in HipuWebViewActivity.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import com.jalrelia.wellatro.R;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.data.YoBigNewsCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.ImageUtil;

public class YoBigImageViewHolder extends NewsBaseViewHolder<YoBigNewsCard, CommonNewsCardViewHelper<YoBigNewsCard>> {

    public final YdNetworkImageView mHeaderImg, mFloatIcon;
    public final YdRatioImageView mContentImg;
    public final ReadStateTitleView titleView;
    public final IBottomPanelView<YoBigNewsCard> bottomPanelView;

    public YoBigImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_yo_big_image, new CommonNewsCardViewHelper<>());
        mHeaderImg  = findViewById(R.id.yo_header_img);
        mContentImg = findViewById(R.id.yo_content_image);
        mFloatIcon = findViewById(R.id.yo_float_icon);
        titleView = findViewById(R.id.yo_title_view);
        // The float icon falls back to an empty drawable for both its default image and its
        // background.
        mFloatIcon.setDefaultImageResId(R.drawable.drawable_empty);
        mFloatIcon.setDefaultBgResId(R.drawable.drawable_empty);
        View view = findViewById(R.id.yo_big_image_view);
        bottomPanelView = findViewById(R.id.bottom_panel_view);
        // Only the yo_big_image_view area gets the holder as its click listener, and only when the
        // layout contains it.
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The read state and the feedback hint change only when navigation follows: the tapped
        // view must match and jumpUrl must be non-empty.
        if (view.getId() == R.id.yo_big_image_view && !TextUtils.isEmpty(card.jumpUrl)) {
            titleView.changeReadState(true);
            bottomPanelView.showFeedbackHint();
            Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
            intent.putExtra("url", card.jumpUrl);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void showItemData() {
        // The base class's display runs first. The title, the panel and the images below are then
        // bound from the same card field.
        super.showItemData();
        titleView.onBindData(card);
        bottomPanelView.onBindData(card, true);
        // The same actionHelper is passed for both parameters.
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);
        loadImage(mContentImg, card.contentImgUrl, 0);
        loadImage(mHeaderImg, card.headerImgUrl, 0);
        loadImage(mFloatIcon, card.floatIconUrl, 0);
    }


    /**
     * Follows the same rules as the card view's loader, but always passes an empty size string to
     * getStaticUrl.
     */
    public final void loadImage(YdNetworkImageView view, String url, int imageSizeType) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            if (!url.startsWith("http:")) {
                view.setImageUrl(url, imageSizeType, false);
            } else {
                if (ImageUtil.isStaticUrl(url)) {
                    url = ImageUtil.getStaticUrl(url, true, null, imageSizeType,"");
                }
                view.setImageUrl(url, imageSizeType, true);
            }
        }
    }
}
