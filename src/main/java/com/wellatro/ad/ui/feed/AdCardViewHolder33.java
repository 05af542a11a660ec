/*
 * Shows an ad as one image with tags drawn on it. displayAdsData hands the card to
 * AdRatioImageWithTag and loads its image URL into that widget's inner ratio image. When loading
 * finishes, imageListener turns the drawable into a bitmap and passes it to addTagsOnImage; a
 * click on the image goes to this holder's click handler.
 */
package com.wellatro.ad.ui.feed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.ui.widget.AdRatioImageWithTag;
import com.wellatro.ad.util.Util;
import com.wellatro.news.glide.listener.imageload.OnWrapperImageResponseStatusListener;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRatioImageView;

public class AdCardViewHolder33 extends AdCardWithFeedbackViewHolder {
    public AdRatioImageWithTag imageWithTag;
    public YdRatioImageView imageView;
    public AdCardViewHolder33(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_33);
        imageWithTag = findViewById(R.id.imageWithTag);
        // Taken from the tagged widget itself, so loading an image into it fills that widget.
        imageView = imageWithTag.getRatioImage();
        imageWithTag.setOnClickListener(this);
    }

    @Override
    public void displayAdsData() {
        imageWithTag.setAd(mAdCard);
        if (imageView!=null){
            initImage(imageView,mAdCard.getImageUrl(),0);
        }
    }
    public OnWrapperImageResponseStatusListener imageListener = new OnWrapperImageResponseStatusListener() {
        @Override
        public void onFinished(Drawable response) {
            super.onFinished(response);
            // Nothing is drawn if the drawable is null or cannot be turned into a bitmap.
            if(response != null && imageWithTag != null){
                Bitmap bitmap = Util.drawableToBitmap(response);
                if (bitmap != null) {
                    imageWithTag.addTagsOnImage(bitmap, false);
                }
            }
        }
    };
    @Override
    public void initImage(YdNetworkImageView yin, String url, int rotate) {
        // A null or empty URL hides the view with GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(url)) {
            yin.setVisibility(View.VISIBLE);
            yin.setImageUrl(url, rotate, true, false, imageListener);
        } else {
            yin.setVisibility(View.GONE);
        }
    }
}
