/*
 * Renders a picture gallery card as one large image with a title, on top of
 * PictureGalleryBaseViewHolder, which provides the card and pictureNumber fields. The constructor
 * inflates the layout and scales the title font once. _showItemData then either shows the image
 * together with the picture-count tag, or hides both.
 */
package com.wellatro.news.ui.newslist.cardWidgets.picturegallery;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;

public class PictureGalleryOutsideChannelBigPictureViewHolder extends PictureGalleryBaseViewHolder {
    public final YdRatioImageView img;

    public PictureGalleryOutsideChannelBigPictureViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_picture_gallery_outside_channel_big_picture,
                CommonNewsCardViewHelper.createFrom());
        img = findViewById(R.id.img);
        TextView title = (TextView) findViewById(R.id.title);
        // The title size starts from 17 and goes through FontUtil.getAdjustedFontSize rather than
        // being fixed.
        title.setTextSize(FontUtil.getAdjustedFontSize(17));
    }

    @Override
    public void _showItemData() {
        // Both an image URL and image downloading are required. If either is missing, the image
        // and the count tag collapse with GONE.
        if (!TextUtils.isEmpty(card.image) && ImageUtil.shouldDownloadImage()) {
            img.setVisibility(View.VISIBLE);
            // Only the requested image size depends on the theme flag: 960x540 for the new card
            // theme, 1000x500 otherwise. The setImageUrl call is identical in both branches.
            if (FeedUiController.getInstance().isCurApplyNewThemeForCard()) {
                img.setCustomizedImageSize(960, 540);// 适配 new theme card UI
                img.setImageUrl(card.image, 5, false);
            } else {
                img.setCustomizedImageSize(1000, 500);
                img.setImageUrl(card.image, 5, false);
            }
            // The count tag is tied to the image's visibility, so it never appears over an empty
            // slot.
            pictureNumber.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
            pictureNumber.setVisibility(View.GONE);
        }
    }
}
