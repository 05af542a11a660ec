/*
 * A feed ad card for a nearby business: it shows the distance, the business-center name and a
 * large image. displayAdsData does not call super. It formats the distance, rewrites the card's
 * bottom-panel URL to carry the name and coordinates, and then loads the image. Tapping the bottom
 * panel opens that rewritten URL in the ad web view and reports both the click and the landing
 * page.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.util.DeviceInfoUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AdCardViewHolder73 extends AdCardViewHolder3 {
    /**
     * This field hides the inherited one of the same name, and code in this class, including
     * showImage, uses it.
     */
    public YdRatioImageView mLargeImage;
    public View mTitleBackground;
    public TextView mDistance;
    public TextView mBusinessCenter;

    public AdCardViewHolder73(ViewGroup parent) {
        this(parent, R.layout.ad_news_list_73);
    }

    public AdCardViewHolder73(ViewGroup parent, int id) {
        super(parent, id);
        mLargeImage = (YdRatioImageView) findViewById(R.id.large_image);
        mTitleBackground = findViewById(R.id.title_background);
        mDistance = (TextView) findViewById(R.id.distance);
        mBusinessCenter = (TextView) findViewById(R.id.business_center);
    }

    @Override
    public void initBottomPanelWidgets() {
        // The feedback button and the bottom container get their listeners before the parent sets
        // up the rest of the panel; mBottomContainer is not null-checked.
        fbButton = findViewById(R.id.btnToggle);
        if (null != fbButton) {
            fbButton.setOnClickListener(this);
        }
        mBottomContainer.setOnClickListener(this);
        mBottomContainer.setOnTouchListener(this);
        super.initBottomPanelWidgets();
    }

    @Override
    public void showImage() {
        initImage(mLargeImage, mAdCard.getImageUrl(), 7);
    }

    @Override
    public void displayAdsData() {
        // A negative distance leaves the label's current text unchanged.
        double dis = mAdCard.distance;
        if (dis >= 0) {
            if (dis < 1.0) {
                // Below 1.0 the value is shown in whole metres, cut off rather than rounded:
                // 0.4567 gives "456m".
                int i = (int) (dis * 1000);
                mDistance.setText(String.format("%sm", i));

            } else {
                // US symbols keep '.' as the decimal separator so Double.valueOf can parse the
                // result. The value is rounded to two places, and the double drops trailing zeros:
                // 2.5 formats as "2.50" and is shown as "2.5km".
                DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                dis = Double.valueOf(df.format(mAdCard.distance));
                mDistance.setText(String.format("%skm", dis));
            }

        }
        // An empty name leaves whatever text the view already had.
        if (!TextUtils.isEmpty(mAdCard.businessCenter)) {
            mBusinessCenter.setText(mAdCard.businessCenter);
        }
        // Runs before any click can read click_url_bottom, so the panel opens the URL with the
        // name and coordinates added.
        updateBottomUrl();

        showImage();
    }

    @Override
    public void onBindViewHolder(AdvertisementCard data, AdFeedBackListener feedBackListener) {
        super.onBindViewHolder(data, feedBackListener);
    }

    @Override
    public void onClick(View v) {
        String btnUrl = mAdCard.click_url_bottom;
        if (v.getId() == R.id.bottom_ad_panel && !TextUtils.isEmpty(btnUrl)) {
            doViewNSReport();
            // The same timestamp goes to the web view and to the landing-page report, which ties
            // the two together.
            long cid = System.currentTimeMillis();
            ARouterWrapper.getInstance().build("/m/adwebview").withSerializable("ad_card", mAdCard)
                    .withString("url", btnUrl)
                    .withLong("cid", cid)
                    .navigation();
            AdvertisementUtil.reportClickEvent(mAdCard, true, DeviceInfoUtil.getYdUUID(), true, null, getClickData());
            AdvertisementUtil.reportLandingPageEvent(mAdCard, cid, btnUrl);
        } else {
            super.onClick(v);
        }
    }


    /**
     * Always rebuilds from origin_click_url_bottom and overwrites click_url_bottom, so repeated
     * binds never stack parameters. For example, "/shop?id=1" becomes "/shop?id=1&name=<encoded
     * name>&latitude=<lat>&longitude=<lng>". A URL without '?' gets '?' instead of '&'.
     */
    public final void updateBottomUrl() {
        if (!TextUtils.isEmpty(mAdCard.origin_click_url_bottom)) {
            StringBuilder url = new StringBuilder(mAdCard.origin_click_url_bottom);
            if (!mAdCard.origin_click_url_bottom.contains("?")) {
                url.append("?");
            } else {
                url.append("&");
            }
            url.append("name=");
            try {
                url.append(URLEncoder.encode(mAdCard.businessCenter, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the name parameter is left empty and the coordinates are
                // still appended.
                url.append("");
                e.printStackTrace();
            }
            url.append("&latitude=")
                    .append(mAdCard.latitude)
                    .append("&longitude=")
                    .append(mAdCard.longitude);

            mAdCard.click_url_bottom = url.toString();
        }
    }

    @Override
    public int getAdjustPaddingType() {
        return 1;
    }
}
