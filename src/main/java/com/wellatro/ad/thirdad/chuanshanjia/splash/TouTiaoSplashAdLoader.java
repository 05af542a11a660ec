/*
 * Asks the SDK's native ad object to load one splash ad and turns the SDK's callbacks into calls
 * on the app's splash callback. The request slot carries the code id, a pixel size for images, a
 * dp size for express views and the preload load type. Load and render success each pass a
 * TouTiaoSplashAdData built from the SDK ad. Every failure, including a null ad at render time,
 * becomes onError. A missing native object, an empty code id or an SDK that is not ready is
 * reported at once with code -1, and nothing is loaded.
 */
package com.wellatro.ad.thirdad.chuanshanjia.splash;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.wellatro.ad.thirdad.chuanshanjia.base.OnTouTiaoSplashCallback;
import com.wellatro.ad.thirdad.chuanshanjia.base.TouTiaoBaseAdLoader;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoSplashAdData;
import com.wellatro.news.util.LogUtils;

public class TouTiaoSplashAdLoader extends TouTiaoBaseAdLoader {

    public final String TAG = "chuanshanjia-splash";

    public <T> void loadThirdSplashAd(String adCodeId, final OnTouTiaoSplashCallback<T> onTouTiaoAdCallback, int viewWidthPx, int viewHeightPx, float viewWidthDp, float viewHeightDp) {
        // This early exit calls the callback without a null check, so the callback must be
        // non-null here, while the asynchronous branches below do allow null.
        if (getADNative() == null || TextUtils.isEmpty(adCodeId) || !TTAdSdk.isSdkReady()) {
            onTouTiaoAdCallback.onError(-1, "业务出错");
            return;
        }
        // Both size forms are set, pixels for image ads and dp for express views, so the caller
        // must supply both.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setImageAcceptedSize(viewWidthPx, viewHeightPx)
                .setExpressViewAcceptedSize(viewWidthDp, viewHeightDp)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // The trailing 5000 is the timeout value passed to loadSplashAd.
        getADNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                // raw type: the ad data is handed over regardless of T
                OnTouTiaoSplashCallback callback = onTouTiaoAdCallback;
                if (callback != null) {
                    callback.onThirdAdLoad(TouTiaoSplashAdData.fromTTSplashAd(csjSplashAd));
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                if (onTouTiaoAdCallback != null) {
                    onTouTiaoAdCallback.onError(csjAdError.getCode(), csjAdError.getMsg());
                    // The failure is logged only when a callback exists; with a null callback it
                    // passes silently.
                    LogUtils.d(TAG, "code:" + csjAdError.getCode() + " ,message:" + csjAdError.getMsg());
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad at render time is reported as an error with code -1, so the callback
                // never gets a render success without an ad.
                if (csjSplashAd == null) {
                    if (onTouTiaoAdCallback != null) {
                        onTouTiaoAdCallback.onError(-1, "ad is null");
                        LogUtils.d(TAG, "message: ad is null");
                    }
                    return;
                }
                // raw type: the ad data is handed over regardless of T
                OnTouTiaoSplashCallback callback = onTouTiaoAdCallback;
                if (callback != null) {
                    callback.onThirdAdRenderSuccess(TouTiaoSplashAdData.fromTTSplashAd(csjSplashAd));

                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                if (onTouTiaoAdCallback != null) {
                    // The SDK's own error code and message are discarded here; callers always see
                    // -1.
                    onTouTiaoAdCallback.onError(-1, "render failed ");
                }
            }
        }, 5000);
    }

}
