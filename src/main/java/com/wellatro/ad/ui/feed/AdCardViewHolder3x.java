package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.news.image.YdNetworkImageView;

/**
 * Advertisement base class of multi images.
 */
public abstract class AdCardViewHolder3x extends AdCardWithDownloadViewHolder {
    /**
     * Three fixed slots. Any image URLs beyond the third are ignored.
     */
    public YdNetworkImageView[] imageList = new YdNetworkImageView[3];

    @Override
    public void displayAdsData() {
        super.displayAdsData();
        if (mAdCard.image_urls != null) {
            // Slots beyond the URLs are hidden. A slot with an empty URL is left untouched and
            // keeps whatever it showed before.
            for (int i = 0; i < imageList.length; i++) {
                if (i >= mAdCard.image_urls.length) {
                    imageList[i].setVisibility(View.INVISIBLE);
                    continue;
                }
                String url = mAdCard.image_urls[i];
                if (!TextUtils.isEmpty(url)) {
                    initImage(imageList[i], url, 0);
                }
            }
        }

    }

    public AdCardViewHolder3x(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        imageList[0] = (YdNetworkImageView) findViewById(R.id.news_img1);
        imageList[1] = (YdNetworkImageView) findViewById(R.id.news_img2);
        imageList[2] = (YdNetworkImageView) findViewById(R.id.news_img3);

    }
}
