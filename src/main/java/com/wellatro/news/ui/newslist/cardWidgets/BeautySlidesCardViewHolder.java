/*
 * Shows a picture gallery card: a title that marks itself read on tap, an interaction panel, and a
 * cover image with a picture count. The cover is drawn at a fixed 330:400 width-to-height ratio.
 * It is hidden along with the count when the card has no image URLs or ImageUtil says images
 * should not be downloaded.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;

public class BeautySlidesCardViewHolder extends NewsBaseViewHolder<PictureGalleryCard, CommonNewsCardViewHelper<PictureGalleryCard>> implements View.OnClickListener {
    public YdNetworkImageView imageView;
    public TextView pictureNumber;
    public ReadStateTitleView titleView;
    public final CardUserInteractionPanel userInteractionPanel;
    /**
     * Initialized after the superclass constructor returns and before the constructor body; it is
     * the margin subtracted twice from the screen's shorter side.
     */
    public final float PADDING = getResources().getDimension(2131166181);

    public BeautySlidesCardViewHolder(ViewGroup parent) {
        super(parent, 2131558758, new CommonNewsCardViewHelper<>());
        imageView = findViewById(2131363871);
        pictureNumber = findViewById(2131365179);
        titleView = findViewById(2131364933);
        userInteractionPanel = findViewById(2131367222);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Runs after the superclass handling, so the title shows as read once tapped.
        titleView.changeReadState(true);
    }

    @Override
    public void onBindViewHolder(PictureGalleryCard cardObj, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(cardObj, relatedData);
        userInteractionPanel.onBindData(cardObj, relatedData);
        titleView.onBindData(cardObj);

        if (cardObj.imageUrls == null || cardObj.imageUrls.size() == 0 ||
                !ImageUtil.shouldDownloadImage()) {
            imageView.setVisibility(View.GONE);
            pictureNumber.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // Example: a shorter screen side of 1080 and padding of 45 give a width of 990 and a
            // height of 990 * 400 / 330 = 1200.
            int imageWidth = (int) (Math.min(DensityUtil.getScreenWidth(),
                    DensityUtil.getScreenHeight()) - 2 * PADDING);

            int imageHeight = imageWidth * 400 / 330;

            // Update image view size
            FrameLayout.LayoutParams imageViewLayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            imageViewLayoutParams.width = imageWidth;
            imageViewLayoutParams.height = imageHeight;
            imageView.setLayoutParams(imageViewLayoutParams);
            imageView.setCustomizedImageSize(imageWidth,
                    imageHeight);
            // The cover is loaded from cardObj.image; imageUrls is only checked for being
            // non-empty.
            imageView.setImageUrl(cardObj.image, 5, false);

            pictureNumber.setVisibility(View.VISIBLE);
            int count = cardObj.gallery_items.length;
            // More than one item puts the count into a format string; one or zero uses a fixed
            // string.
            if(count > 1) {
                pictureNumber.setText(getResources().getString(2131887480, String.valueOf(count)));
            } else {
                pictureNumber.setText(getResources().getString(2131887478));
            }
        }
    }
}
