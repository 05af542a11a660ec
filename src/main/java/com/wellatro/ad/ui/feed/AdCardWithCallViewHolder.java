/*
 * Adds a call button to the feedback-enabled feed ad card; all other clicks are handed to the
 * parent.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.util.DeviceInfoUtil;

/**
 * 广告 电话呼出 - 主列表样式
 *
 */
public class AdCardWithCallViewHolder extends AdCardWithFeedbackViewHolder {
    /**
     * The layout must contain R.id.call: the constructor sets a listener on it without a null
     * check.
     */
    public TextView mCallButton;

    public AdCardWithCallViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
        mCallButton = (TextView) findViewById(R.id.call);
        mCallButton.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(AdvertisementCard item, AdFeedBackListener listener) {
        super.onBindViewHolder(item, listener);
    }

    /**
     * Every tap on the call button first sends the view report. With button_type 3 the dialer is
     * opened with the click data. With button_type 0 a reserve event carrying the device UUID is
     * sent and the ad page is launched. Any other button_type does only the view report.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.call) {
            doViewNSReport();
            if (mAdCard.button_type == 3) {
                getActionHelper(mAdCard).openDial(view.getContext(), getClickData());
            } else if (mAdCard.button_type == 0) {
                AdvertisementUtil.reportReserveEvent(mAdCard, null, null, DeviceInfoUtil.getYdUUID());
                launchActivity();
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void displayAdsData() {
    }
}
