/*
 * Wraps one full-screen video ad from the SDK so it can be passed around as ad data; fromTTCutAd
 * builds it through Builder, whose splashAd setter holds the video ad.
 */
package com.wellatro.ad.thirdad.chuanshanjia.data;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.wellatro.ad.thirdad.base.BaseSdkAdData;

import java.io.Serializable;

public class TouTiaoCutAdData extends BaseSdkAdData implements Serializable {

    private static final String TAG = TouTiaoCutAdData.class.getSimpleName();
    private TTFullScreenVideoAd cutAd;

    private TouTiaoCutAdData(Builder builder) {
        this.cutAd = builder.cutAd;
    }

    public TTFullScreenVideoAd getCutAd() {
        return this.cutAd;
    }

    public void resetAdView(){
        // After this, getCutAd returns null, so callers must check before showing.
        cutAd = null;
    }

    public static TouTiaoCutAdData fromTTCutAd(TTFullScreenVideoAd ttFeedAd) {
        return new Builder().splashAd(ttFeedAd).build();
    }

    public static class Builder {
        public TTFullScreenVideoAd cutAd;

        public Builder splashAd(TTFullScreenVideoAd cutAd) {
            this.cutAd = cutAd;
            return this;
        }

        public TouTiaoCutAdData build() {
            return new TouTiaoCutAdData(this);
        }
    }
}
