/*
 * Logs each stage of a splash ad's life and wires itself into the SDK ad object so that it
 * receives the later events. onThirdAdLoad stores the loaded ad data. onThirdAdRenderSuccess then
 * registers this object as the splash listener on that stored ad, and as its download listener
 * when the interaction type is 4. The show, click, close, idle and download callbacks only write
 * log lines. Load must therefore come before render success, or no listener is attached.
 */
package com.wellatro.ad.thirdad.chuanshanjia.splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.wellatro.ad.thirdad.chuanshanjia.base.OnTouTiaoSplashCallback;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoSplashAdData;
import com.wellatro.news.util.LogUtils;

public class OnToutiaoSplashAdCallbackImp implements OnTouTiaoSplashCallback<TouTiaoSplashAdData>, CSJSplashAd.SplashAdListener, TTAppDownloadListener {
    public static final String TAG = "OnToutiaoSplashAdCallbackImp";
    /**
     * Set by onThirdAdLoad and replaced on each later load; it is null before the first load or
     * when a null ad is passed in.
     */
    public TouTiaoSplashAdData mSplashAd;
    public int position;

    public OnToutiaoSplashAdCallbackImp(int position) {
        this.position = position;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d(TAG, "onTouTiaoSplashAdLoad onError code =" + code + "message =" + message);
    }


    @Override
    public void onThirdAdLoad(TouTiaoSplashAdData ad) {
        mSplashAd = ad;
        LogUtils.d(TAG, "onTouTiaoSplashAdLoad :" + (mSplashAd == null ? "null" : mSplashAd.toString()));
    }

    @Override
    public void onThirdAdRenderSuccess(TouTiaoSplashAdData ad) {
        LogUtils.d(TAG, "onTouTiaoSplashRenderSuccess :" + (ad == null ? "null" : ad.toString()));
        // Listeners are attached to the ad stored at load time, not to the ad argument; if no load
        // has stored an ad yet, this object is never registered and gets none of the splash or
        // download events below.
        if (mSplashAd != null && mSplashAd.getSplashAd() != null) {
            mSplashAd.getSplashAd().setSplashAdListener(this);
            // Only ads with interaction type 4 get the download listener, so the download
            // callbacks in this class are wired only for ads of that type.
            if (mSplashAd.getSplashAd().getInteractionType() == 4) {
                mSplashAd.getSplashAd().setDownloadListener(this);
            }
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        LogUtils.d(TAG, "onTouTiaoSplashAdShow :" + (ad == null ? "null" : ad.toString()));
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        LogUtils.d(TAG, "onTouTiaoSplashAdClick:" + (ad == null ? "null" : ad.toString()));
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        // closeType is not logged, so logs cannot tell one kind of close from another.
        LogUtils.d(TAG, "onTouTiaoonSplashAdClose :" + (ad == null ? "null" : ad.toString()));
    }

    @Override
    public void onIdle() {
        LogUtils.d(TAG, "onTouTiaoonSplashonIdle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The download callbacks log only the file and app names; the byte counts they receive are
        // ignored.
        LogUtils.d(TAG, "onTouTiaoonSplashonDownloadActive: s:" + fileName + ",s1:" + appName);

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onTouTiaoonSplashonDownloadPaused: s:" + fileName + ",s1:" + appName);

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onTouTiaoonSplashonDownloadFailed: s:" + fileName + ",s1:" + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onTouTiaoonSplashonDownloadFinished: s:" + fileName + ",s1:" + appName);

    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtils.d(TAG, "onTouTiaoonSplashonInstalled: s:" + fileName + ",s1:" + appName);

    }
}
