/*
 * Wraps one splash ad from the SDK as ad data; fromTTSplashAd builds it through Builder, which
 * holds the splash ad until build copies it into the new instance, and getSplashAd returns it
 * afterwards.
 */
package com.wellatro.ad.thirdad.chuanshanjia.data;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.wellatro.ad.thirdad.base.BaseSdkAdData;

import java.io.Serializable;

public class TouTiaoSplashAdData extends BaseSdkAdData implements Serializable {

    private static final String TAG = TouTiaoSplashAdData.class.getSimpleName();
    private CSJSplashAd splashAd;

    private TouTiaoSplashAdData(TouTiaoSplashAdData.Builder builder) {
        this.splashAd = builder.splashAd;
    }

    public CSJSplashAd getSplashAd() {
        return this.splashAd;
    }

    public static TouTiaoSplashAdData fromTTSplashAd(CSJSplashAd ttFeedAd) {
        return new Builder().splashAd(ttFeedAd).build();
    }



    public static class Builder {
        public CSJSplashAd splashAd;

        public TouTiaoSplashAdData.Builder splashAd(CSJSplashAd feedAd) {
            this.splashAd = feedAd;
            return this;
        }

        public TouTiaoSplashAdData build() {
            return new TouTiaoSplashAdData(this);
        }
    }
}
