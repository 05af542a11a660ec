/*
 * Binds a gallery card to a single-image layout, using card.image rather than the URL list, and
 * enlarges the title font.
 */
package com.wellatro.news.ui.newslist.cardWidgets.picturegallery;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;

public class PictureGallery1PictureViewHolder extends PictureGalleryBaseViewHolder {
    public final YdRatioImageView img;
    public PictureGallery1PictureViewHolder(ViewGroup parent) {
        super(parent, R.layout.picture_gallery_1_pictures_card_layout, CommonNewsCardViewHelper.createFrom());
        img = (YdRatioImageView) findViewById(R.id.image);
        TextView title = findViewById(R.id.title);
        title.setTextSize(FontUtil.getAdjustedFontSize(17f));
    }

    @Override
    public void _showItemData() {
        // A null or empty card.image, or image download being disallowed, hides both the image and
        // the picture count label that the base class has just shown.
        if (!TextUtils.isEmpty(card.image) && ImageUtil.shouldDownloadImage()) {
            img.setVisibility(View.VISIBLE);
            // Requests a 900x600 image, a 3:2 shape.
            img.setCustomizedImageSize(900, 600);
            img.setImageUrl(card.image, 5, false);
            pictureNumber.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
            pictureNumber.setVisibility(View.GONE);
        }
    }
}
