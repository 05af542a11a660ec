/*
 * Requests a full-screen video ad for a code id through the ad SDK and passes the SDK callbacks on
 * to a generic ResultListener. Each ad is wrapped with TouTiaoCutAdData and cast to the listener's
 * type. A finished load goes to onSuccess, a cached ad goes to onLoaded, and SDK errors go to
 * onError. With a null listener every outcome is dropped without a call.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoCutAdData;
import com.wellatro.news.util.LogUtils;

public class ChuanshanjiaCutAdLoader extends BaseAdLoader {
    public final String platformTag = "chuanshanjia-cut";

    /**
     * The cast is unchecked, so T must be a supertype of whatever TouTiaoCutAdData.fromTTCutAd
     * returns. Otherwise the listener gets a ClassCastException when it uses the value.
     */
    public <T> void loadFullScreenVideo(String codeId, final ResultListener<T> listener) {
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        getAdNative().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String s) {
                if (listener != null) {
                    listener.onError(code, s);
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // A null cached ad is reported as error code -1 instead of being wrapped, and the
                // log line is written only when a listener exists.
                if (ttFullScreenVideoAd == null) {
                    if (listener != null) {
                        listener.onError(-1, "ad is null");
                        LogUtils.d("chuanshanjia-cut", "message: ad is null");
                    }
                    return;
                }
                if (listener != null) {
                    listener.onLoaded((T) TouTiaoCutAdData.fromTTCutAd(ttFullScreenVideoAd));
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            /**
             * 加载成功回调
             *
             * @param ad
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (listener != null) {
                    listener.onSuccess((T) TouTiaoCutAdData.fromTTCutAd(ad));
                }
            }
        });
    }
}
