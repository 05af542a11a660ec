/*
 * Feed ad holder for an activity-style ad with a large image, a source line, an activity icon and
 * an activity button name. Binding installs a click listener on the activity container. That
 * listener opens the ad web view and then sends reserve, click and landing-page reports.
 * displayAdsData fills or hides the views from the bound card.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.AdMonitorHelper;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.FontUtil;

public class AdCardViewHolder11 extends AdBaseViewHolder {
	public static final String TAG = AdCardViewHolder11.class.getSimpleName();
	public YdNetworkImageView mLargeImage;
	public YdNetworkImageView mHuodongIcon;
	public TextView mHuodongName;
	public TextView mSource;

	public AdCardViewHolder11(ViewGroup parent) {
		super(parent, R.layout.ad_news_list_11);
		mLargeImage = (YdNetworkImageView) findViewById(R.id.large_image);
		mHuodongIcon = (YdNetworkImageView) findViewById(R.id.activityIcon);
		mHuodongName = (TextView) findViewById(R.id.activityName);
		mHuodongName.setTextSize(FontUtil.getAdjustFixedFontSize(11.0f));
		mTitle.setTextSize(FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize()));
		mSource = (TextView) findViewById(R.id.source);
		mSource.setTextSize(FontUtil.getAdjustFixedFontSize(12.0f));
	}
	
	@Override
	public void onBindViewHolder(AdvertisementCard card, AdFeedBackListener listener) {
		super.onBindViewHolder(card, listener);
		// The listener reads mAdCard when clicked, so it acts on whichever card is bound at that
		// moment. Each bind replaces the previous listener.
		findViewById(R.id.activity_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = null;
			    // The activity form url wins over the card's click url. If neither is set, url
			    // stays empty and the click does nothing.
			    if (!TextUtils.isEmpty(mAdCard.huodongFormUrl)) {
			        url = mAdCard.huodongFormUrl;
                } else {
                    url = mAdCard.getClickUrl();
                }
				// The literal text "null", in any letter case, counts as a missing url.
				if (!TextUtils.isEmpty(url) && !"null".equalsIgnoreCase(url)) {
				    
				    // The same timestamp goes into the navigation extras and into the landing-page
				    // report, which ties the page view to this click.
				    long cid = System.currentTimeMillis();
					// The web view opens the url chosen above with its macros filled in, and the
					// same url reaches the landing-page report.
					ARouterWrapper.getInstance().build("/m/adwebview").withSerializable("ad_card", mAdCard).withString("url", AdMonitorHelper.getClickUrlWithMacro(url, String.valueOf(mAdCard.getAid()), getClickData())).withLong("cid", cid).navigation();
					AdvertisementUtil.reportReserveEvent(mAdCard, null, null, null);
                    AdvertisementUtil.reportClickEvent(mAdCard, true, null, true, null, getClickData());
                    AdvertisementUtil.reportLandingPageEvent(mAdCard, cid, url);
                    
				}
			}
		});
	}
	
	@Override
	public void displayAdsData() {
		if(TextUtils.isEmpty(mAdCard.getSource())) {
			mSource.setVisibility(View.GONE);
		} else {
			mSource.setText(mAdCard.getSource());
		}
		if (!TextUtils.isEmpty(mAdCard.getImageUrl())) {
			initImage(mLargeImage, mAdCard.getImageUrl(), 7);
		} else {
			mLargeImage.setVisibility(View.GONE);
		}
		
		// Without an icon url or a button name, the icon and the name keep whatever the layout or
		// an earlier bind left in them.
		if(!TextUtils.isEmpty(mAdCard.huodongIconUrl)) {
			initImage(mHuodongIcon, mAdCard.huodongIconUrl, 4);
		}
		if(!TextUtils.isEmpty(mAdCard.huodongButtonName)) {
			mHuodongName.setText(mAdCard.huodongButtonName);
		}
	}
}
