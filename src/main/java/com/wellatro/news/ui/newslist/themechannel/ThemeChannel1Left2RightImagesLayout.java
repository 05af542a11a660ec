/*
 * Lays out three images of a card, one large on the left and two stacked on the right, plus an
 * optional picture-count label. init inflates the layout and caches the views. setData then loads
 * the first three URLs from the card. The label is shown only for gallery cards when ImageUtil
 * allows image download, and its text picks the singular or plural string from the gallery size.
 */
package com.wellatro.news.ui.newslist.themechannel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.util.ImageUtil;

/**
 * Row layout for the one-left, two-right image style.
 */
public class ThemeChannel1Left2RightImagesLayout extends LinearLayout {
    public Context mContext;
    public ContentCard mCard;
    public YdRatioImageView mOneImageView;
    public LinearLayout mRightImageLayout;
    public YdNetworkImageView mTwoImageView;
    public YdNetworkImageView mThreeImageView;
    public TextView pictureNumber;

    public ThemeChannel1Left2RightImagesLayout(Context context) {
        super(context);
        init(context);
    }

    public ThemeChannel1Left2RightImagesLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThemeChannel1Left2RightImagesLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Keeps the context, inflates the layout into this LinearLayout and caches the image views and
     * the count label.
     */
    public final void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.feed_theme_channel_1left_2right_images_layout,this);
        mOneImageView = findViewById(R.id.image_left);
        mRightImageLayout = findViewById(R.id.image_right);
        mTwoImageView = findViewById(R.id.image_right_top);
        mThreeImageView = findViewById(R.id.image_right_bottom);
        pictureNumber = findViewById(R.id.picture_quantity);
    }

    /**
     * Expects card.imageUrls to hold at least three entries, since indexes 0 to 2 are read with no
     * bounds check. All three requested sizes are 3:2, the left one three times the size of each
     * right one.
     */
    public void setData(@NonNull ContentCard card) {
        mCard = card;
        mOneImageView.setVisibility(View.VISIBLE);
        mOneImageView.setCustomizedImageSize(900, 600);
        mOneImageView.setImageUrl(mCard.imageUrls.get(0), 5, false);

        mTwoImageView.setVisibility(View.VISIBLE);
        mTwoImageView.setCustomizedImageSize(300, 200);
        mTwoImageView.setImageUrl(mCard.imageUrls.get(1), 5, false);

        mThreeImageView.setVisibility(View.VISIBLE);
        mThreeImageView.setCustomizedImageSize(300, 200);
        mThreeImageView.setImageUrl(mCard.imageUrls.get(2), 5, false);

        // For any other card, or when downloads are not allowed, the label is removed with GONE.
        if (mCard instanceof PictureGalleryCard  && ImageUtil.shouldDownloadImage()) {
            pictureNumber.setVisibility(View.VISIBLE);
            int pictureSize = ((PictureGalleryCard) mCard).gallery_items.length;
            // A gallery of 5 items gives gallery_pictures with "5" filled in. A gallery of 1 or 0
            // items falls to the singular gallery_picture string.
            if (pictureSize>1){
                pictureNumber.setText(getResources().getString(R.string.gallery_pictures,String.valueOf(pictureSize)));
            }else {
                pictureNumber.setText(getResources().getString(R.string.gallery_picture));
            }
        } else {
            pictureNumber.setVisibility(View.GONE);
        }
    }
}
