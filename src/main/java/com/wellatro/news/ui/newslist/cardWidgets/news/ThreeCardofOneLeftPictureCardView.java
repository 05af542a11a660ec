/*
 * Card view that shows a News item with three thumbnails under the base card content, using the
 * card_three_of_one layout. initWidgets looks up the three image views after the base widgets.
 * showItemData either shows all three images, using the first three URLs, or hides all of them. It
 * also serves as a padding-adjustable card for FeedUiController.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.util.ImageUtil;

import java.util.List;

public class ThreeCardofOneLeftPictureCardView extends NewsBaseCardView implements
        FeedUiController.ISupportPaddingAdjustment {
    public YdNetworkImageView img_one;
    public YdNetworkImageView img_two;
    public YdNetworkImageView img_three;

    public ThreeCardofOneLeftPictureCardView(Context context) {
        this(context, null);
    }

    public ThreeCardofOneLeftPictureCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeCardofOneLeftPictureCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.card_three_of_one;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        img_one = findViewById(R.id.img_one);
        img_two = findViewById(R.id.img_two);
        img_three = findViewById(R.id.img_three);
    }

    @Override
    public void showItemData() {
        super.showItemData();
        List<String> images = mCard.imageUrls;
        // All three images are hidden unless at least three URLs exist and downloads are allowed.
        // A card with two URLs shows no images rather than two, and URLs beyond the third are
        // ignored.
        if (images == null || images.size() < 3 || !ImageUtil.shouldDownloadImage() ) {
            img_one.setVisibility(View.GONE);
            img_two.setVisibility(View.GONE);
            img_three.setVisibility(View.GONE);
        } else {
            img_one.setVisibility(View.VISIBLE);
            // Each view is made visible before loading, since a recycled view may have been hidden
            // by the other branch.
            this.initImage(img_one, mCard.imageUrls.get(0), 9, false);
            img_two.setVisibility(View.VISIBLE);
            this.initImage(img_two, mCard.imageUrls.get(1), 3, false);
            img_three.setVisibility(View.VISIBLE);
            this.initImage(img_three, mCard.imageUrls.get(2), 3, false);

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void adjustCardViewPadding() {

    }
}
