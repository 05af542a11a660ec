/*
 * Binds a gallery card whose layout has two small images above one large one, taking the first
 * three URLs from card.imageUrls. When the list is null, holds fewer than three URLs, or image
 * download is disallowed, all three images and the picture count label are hidden.
 */
package com.wellatro.news.ui.newslist.cardWidgets.picturegallery;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;

public class PictureGallery2Above1BottomPicturesViewHolder extends PictureGalleryBaseViewHolder {

    public final YdRatioImageView img_one;
    public final YdRatioImageView img_two;
    public final YdRatioImageView img_three;

    public PictureGallery2Above1BottomPicturesViewHolder(ViewGroup parent) {
        super(parent, R.layout.picture_gallery_2_above_1_bottom_pictures_card_layout, CommonNewsCardViewHelper.createFrom());
        img_one = (YdRatioImageView) findViewById(R.id.image1);
        img_two = (YdRatioImageView) findViewById(R.id.image3);
        // As in the other three-image holders, img_two is the view with id image3 and img_three is
        // the view with id image2, so URL index 2 goes to the view with id image2.
        img_three = (YdRatioImageView) findViewById(R.id.image2);
        titleView.setTextSize(FontUtil.getAdjustedFontSize(17f));
    }

    @Override
    public void _showItemData() {
        if (card.imageUrls != null && card.imageUrls.size() >= 3 && ImageUtil.shouldDownloadImage()) {
            img_one.setVisibility(View.VISIBLE);
            img_one.setCustomizedImageSize(300, 200);
            img_one.setImageUrl(card.imageUrls.get(0), 5, false);
            img_two.setVisibility(View.VISIBLE);
            img_two.setCustomizedImageSize(300, 200);
            img_two.setImageUrl(card.imageUrls.get(1), 5, false);
            img_three.setVisibility(View.VISIBLE);
            // Only the third URL gets the large 900x600 size; the first two get 300x200, both in a
            // 3:2 ratio.
            img_three.setCustomizedImageSize(900, 600);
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
