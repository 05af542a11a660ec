/*
 * Holds the title and image URL shared by recommended gallery items. It also provides a static
 * helper that loads a URL into a network image view at a fixed requested size.
 */
package com.wellatro.news.image.recommendedGallery.recommendedItems;

import android.text.TextUtils;

import com.wellatro.news.image.YdNetworkImageView;

public class RecommendedItemBase {
    public String mTitle;
    public String mImage;

    public RecommendedItemBase(String image, String title) {
        mImage = image;
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImage() {
        return mImage;
    }

    /**
     * Always requests a 300 by 200 image before loading, including when the URL is missing.
     */
    public static void setImageUrl(YdNetworkImageView simpleDraweeView, String url) {
        simpleDraweeView.setCustomizedImageSize(300, 200);
        if (TextUtils.isEmpty(url)) {
            simpleDraweeView.setImageUrl(null, 5, false);

        } else {
            simpleDraweeView.setImageUrl(url, 5,
                    url.startsWith("http://"));
        }
    }
}
