/*
 * Feed ad holder that adds a second large image to the AdCardViewHolder5 display.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.news.image.YdNetworkImageView;

public class AdCardViewHolder10 extends AdCardViewHolder5 {
	public static final String TAG = AdCardViewHolder10.class.getSimpleName();
	public final YdNetworkImageView largeImage;
	
	public AdCardViewHolder10(ViewGroup parent) {
		super(parent, R.layout.ad_news_list_10);
		largeImage = (YdNetworkImageView) findViewById(R.id.large_image);
	}

	@Override
	public void displayAdsData() {
		super.displayAdsData();
		// Only the url at index 1 is used. With fewer than two urls largeImage is left untouched,
		// and an empty second url hides it.
		if(mAdCard.image_urls != null && mAdCard.image_urls.length > 1) {
        	String url = mAdCard.image_urls[1];
        	if(TextUtils.isEmpty(url)) {
        		largeImage.setVisibility(View.GONE);
        	} else {
        		initImage(largeImage, url, 0);
        	}
        }
	}
}
