package com.wellatro.ad.ui.content;

import android.text.TextUtils;
import android.view.View;

import com.wellatro.ad.R;
import com.wellatro.ad.ui.content.base.DocAdBaseCard;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.news.image.YdNetworkImageView;

/**
 * Three-image card with no download button.
 */
public class DocAdCard140 extends DocAdBaseCard {

    public final YdNetworkImageView[] imgViews;

    public DocAdCard140(View itemView) {
        super(itemView);
        imgViews = new YdNetworkImageView[3];
        imgViews[0] = (YdNetworkImageView) itemView.findViewById(R.id.news_img1);
        imgViews[1] = (YdNetworkImageView) itemView.findViewById(R.id.news_img2);
        imgViews[2] = (YdNetworkImageView) itemView.findViewById(R.id.news_img3);
    }

    @Override
    public void loadImage() {
        // A null array loads nothing. Missing slots are hidden, empty URLs skip their slot, and
        // only the first three URLs are used. This card loads with mode 0, while the three-image
        // download card uses 3.
        if (mAdCard.image_urls != null) {
            for (int i = 0; i < imgViews.length; i++) {
                if (mAdCard.image_urls.length > i) {
                    String url = mAdCard.image_urls[i];
                    if (!TextUtils.isEmpty(url)) {
                        AdViewHolderImageUtil.setImageUrl(imgViews[i], url, 0);
                    }
                } else {
                    imgViews[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
