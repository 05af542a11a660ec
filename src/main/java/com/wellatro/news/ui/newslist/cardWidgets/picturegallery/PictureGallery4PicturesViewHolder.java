/*
 * Binds a gallery card to a four-image layout, filling the views from the first four entries of
 * card.imageUrls and enlarging the title font. The images and the picture count label are shown
 * only when at least four URLs exist and image download is allowed; a null or shorter list hides
 * them all.
 */
package com.wellatro.news.ui.newslist.cardWidgets.picturegallery;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;

public class PictureGallery4PicturesViewHolder extends PictureGalleryBaseViewHolder {

    public final YdRatioImageView img_one;
    public final YdRatioImageView img_two;
    public final YdRatioImageView img_three;
    public final YdRatioImageView img_four;

    public PictureGallery4PicturesViewHolder(ViewGroup parent) {
        super(parent, R.layout.picture_gallery_4_pictures_card_layout, CommonNewsCardViewHelper.createFrom());
        img_one = (YdRatioImageView) findViewById(R.id.image1);
        // img_two reads id image3 and img_three reads id image2, while img_four uses image4, so
        // URL index 1 fills image3 and index 2 fills image2.
        img_two = (YdRatioImageView) findViewById(R.id.image3);
        img_three = (YdRatioImageView) findViewById(R.id.image2);
        img_four = (YdRatioImageView) findViewById(R.id.image4);
        titleView.setTextSize(FontUtil.getAdjustedFontSize(17f));
    }

    @Override
    public void _showItemData() {
        // A card with three URLs falls to the else branch, so this holder never shows a partial
        // grid.
        if (card.imageUrls != null && card.imageUrls.size() >= 4 && ImageUtil.shouldDownloadImage()) {
            img_one.setVisibility(View.VISIBLE);
            img_one.setCustomizedImageSize(300, 200);
            img_one.setImageUrl(card.imageUrls.get(0), 5, false);
            img_two.setVisibility(View.VISIBLE);
            img_two.setCustomizedImageSize(300, 200);
            img_two.setImageUrl(card.imageUrls.get(1), 5, false);
            img_three.setVisibility(View.VISIBLE);
            img_three.setCustomizedImageSize(300, 200);
            img_three.setImageUrl(card.imageUrls.get(2), 5, false);
            img_four.setVisibility(View.VISIBLE);
            img_four.setCustomizedImageSize(300, 200);
            img_four.setImageUrl(card.imageUrls.get(3), 5, false);
            pictureNumber.setVisibility(View.VISIBLE);
        } else {
            img_one.setVisibility(View.GONE);
            img_two.setVisibility(View.GONE);
            img_three.setVisibility(View.GONE);
            img_four.setVisibility(View.GONE);
            pictureNumber.setVisibility(View.GONE);
        }
    }
}
