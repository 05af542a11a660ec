/*
 * Requests a splash ad from the ad SDK and reports back through a ResultListener2. A successful
 * load yields onSuccess, a successful render yields onCache, and load or render failures yield
 * onError. Both success paths wrap the SDK ad with TouTiaoSplashAdData.fromTTSplashAd.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoSplashAdData;
import com.wellatro.news.util.LogUtils;

public class ChuanshanjiaSplashLoader extends BaseAdLoader {
    public final String adPlatformName = "chuanshanjia-splash";

    public <T> void loadSplashAd2(String codeId, final ResultListener2<T> listener, int widthDp, int heightDp, float expressWidthDp, float expressHeightDp) {
        // Without a native loader, a code id or a ready SDK, the error goes to the listener
        // synchronously with code -1 and no request is made. The listener must be non-null on this
        // path.
        if (getAdNative() == null || TextUtils.isEmpty(codeId) || !TTAdSdk.isSdkReady()) {
            listener.onError(-1, "业务出错");
            return;
        }
        // The slot carries both an image size and an express view size, and it asks for a
        // preloaded ad.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(widthDp, heightDp).setExpressViewAcceptedSize(expressWidthDp, expressHeightDp)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        getAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                if (listener != null) {
                    listener.onError(error.getCode(), error.getMsg());
                    LogUtils.d("chuanshanjia-splash", "code:" + error.getCode() + " ,message:" + error.getMsg());
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
                if (listener != null) {
                    // The SDK's error detail is dropped here, and render failures always report
                    // code -1.
                    listener.onError(-1, "render failed ");
                }
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                if (listener != null) {
                    // The cast is unchecked, so the caller's T must match the wrapper type.
                    // Otherwise a ClassCastException appears where the result is used.
                    listener.onSuccess((T) TouTiaoSplashAdData.fromTTSplashAd(csjSplashAd));
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                if (splashAd == null) {
                    if (listener != null) {
                        listener.onError(-1,  "ad is null");
                        LogUtils.d("chuanshanjia-splash", "message: ad is null");
                    }
                    return;
                }
                if (listener != null) {
                    listener.onCache((T) TouTiaoSplashAdData.fromTTSplashAd(splashAd));
                }
            }
        }, 5000);//设置超时时间
    }

}
