/*
 * Binds a gallery card to a layout of three equal-sized images, filled in order from the first
 * three entries of card.imageUrls. Unlike the other gallery holders, it leaves the title font size
 * unchanged.
 */
package com.wellatro.news.ui.newslist.cardWidgets.picturegallery;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.ImageUtil;

public class PictureGallery3EqualSizePicturesViewHolder extends PictureGalleryBaseViewHolder {

    public final YdRatioImageView img_one;
    public final YdRatioImageView img_two;
    public final YdRatioImageView img_three;

    public PictureGallery3EqualSizePicturesViewHolder(ViewGroup parent) {
        super(parent, R.layout.picture_gallery_3_equal_size_pictures_card_layout, CommonNewsCardViewHelper.createFrom());
        img_one = (YdRatioImageView) findViewById(R.id.image_digit_1);
        img_two = (YdRatioImageView) findViewById(R.id.image_digit_2);
        img_three = (YdRatioImageView) findViewById(R.id.image_digit_3);
    }

    @Override
    public void _showItemData() {
        // Needs a non-null list with three or more URLs and image download allowed; a list of two,
        // for example, hides every image and the picture count label.
        if (card.imageUrls != null && card.imageUrls.size() >= 3 && ImageUtil.shouldDownloadImage()) {
            img_one.setVisibility(View.VISIBLE);
            // All three request 300x200, so none of them is treated as the large image.
            img_one.setCustomizedImageSize(300, 200);
            img_one.setImageUrl(card.imageUrls.get(0), 5, false);
            img_two.setVisibility(View.VISIBLE);
            img_two.setCustomizedImageSize(300, 200);
            img_two.setImageUrl(card.imageUrls.get(1), 5, false);
            img_three.setVisibility(View.VISIBLE);
            img_three.setCustomizedImageSize(300, 200);
            img_three.setImageUrl(card.imageUrls.get(2), 5, false);
            pictureNumber.setVisibility(View.VISIBLE);
        } else {
            img_one.setVisibility(View.GONE);
            img_two.setVisibility(View.GONE);
            img_three.setVisibility(View.GONE);
            pictureNumber.setVisibility(View.GONE);
        }
    }
}
