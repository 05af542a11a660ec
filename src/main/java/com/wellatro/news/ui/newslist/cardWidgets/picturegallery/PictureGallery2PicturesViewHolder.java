/*
 * Binds a gallery card to a two-image layout from the first two entries of card.imageUrls, showing
 * both images and the picture count label only when there are at least two URLs and image download
 * is allowed.
 */
package com.wellatro.news.ui.newslist.cardWidgets.picturegallery;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;

public class PictureGallery2PicturesViewHolder extends PictureGalleryBaseViewHolder {

    public final YdRatioImageView img_one;
    public final YdRatioImageView img_two;

    public PictureGallery2PicturesViewHolder(ViewGroup parent) {
        super(parent, R.layout.picture_gallery_2_pictures_card_layout, CommonNewsCardViewHelper.createFrom());
        img_one = (YdRatioImageView) findViewById(2131363894);
        img_two = (YdRatioImageView) findViewById(2131363903);
        titleView.setTextSize(FontUtil.getAdjustedFontSize(17f));
    }

    @Override
    public void _showItemData() {
        if (card.imageUrls != null && card.imageUrls.size() >= 2 && ImageUtil.shouldDownloadImage()) {
            img_one.setVisibility(View.VISIBLE);
            // Both images request 600x900, a 2:3 portrait shape, unlike the 3:2 sizes used by the
            // other gallery holders.
            img_one.setCustomizedImageSize(600, 900);
            img_one.setImageUrl(card.imageUrls.get(0), 5, false);
            img_two.setVisibility(View.VISIBLE);
            img_two.setCustomizedImageSize(600, 900);
            img_two.setImageUrl(card.imageUrls.get(1), 5, false);
            pictureNumber.setVisibility(View.VISIBLE);
        } else {
            // Hiding pictureNumber here overrides the VISIBLE state that the base showItemData set
            // just before calling this method.
            img_one.setVisibility(View.GONE);
            img_two.setVisibility(View.GONE);
            pictureNumber.setVisibility(View.GONE);
        }
    }
}
