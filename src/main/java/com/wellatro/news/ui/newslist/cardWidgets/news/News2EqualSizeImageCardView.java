/*
 * A card view, not a view holder, that shows a news item with two equal cover images, using the
 * same layout as News2EqualSizeImageViewHolder. Every constructor registers the view as its own
 * click listener. initWidgets then fills the two images from mCard.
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

public class News2EqualSizeImageCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {
    public static final String TAG = News2EqualSizeImageCardView.class.getSimpleName();
    public YdNetworkImageView leftImg;
    public YdNetworkImageView rightImg;

    public News2EqualSizeImageCardView(Context context) {
        this(context, null);
    }

    public News2EqualSizeImageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public News2EqualSizeImageCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        setOnClickListener(this);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        this.leftImg = (YdNetworkImageView) findViewById(R.id.left_image);
        this.rightImg = (YdNetworkImageView) findViewById(R.id.right_image);
        // Reads mCard, so the card must already be set when initWidgets runs. With fewer than two
        // cover images, a null list or image download turned off, both images are hidden together.
        // With a longer list, only the first two images are used.
        if (this.mCard.coverImages == null || this.mCard.coverImages.size() < 2 || !ImageUtil.shouldDownloadImage()) {
            this.leftImg.setVisibility(View.GONE);
            this.rightImg.setVisibility(View.GONE);
            return;
        }
        this.leftImg.setVisibility(View.VISIBLE);
        initImage(this.leftImg, this.mCard.coverImages.get(0), 8, false);
        this.rightImg.setVisibility(View.VISIBLE);
        initImage(this.rightImg, this.mCard.coverImages.get(1), 8, false);
    }

    @Override
    public void adjustCardViewPadding() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.news_list_item_2images_item;
    }
}
