/*
 * Builds an express feed ad request from a code id, ad count and view size, and sends it through
 * the base loader's ad native. Each returned TTNativeExpressAd is converted into
 * TouTiaoFeedAdData, and the whole list is passed to the caller's onThirdAdListLoad. Errors go to
 * the caller's onError.
 */
package com.wellatro.ad.thirdad.chuanshanjia.feeds;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.wellatro.ad.thirdad.chuanshanjia.base.OnTouTiaoCallback;
import com.wellatro.ad.thirdad.chuanshanjia.base.TouTiaoBaseAdLoader;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告获取器
 */
public class TouTiaoFeedAdLoader extends TouTiaoBaseAdLoader {


    public final String TAG = "chuanshanjia";


    public void loadThirdAd(String adCodeId, final OnTouTiaoCallback onTouTiaoAdCallback, int count, float width, float height) {

        // Returns without calling the callback when there is no ad native, the code id is empty or
        // the SDK is not ready, so the caller gets neither a list nor an error.
        if (getADNative() == null || TextUtils.isEmpty(adCodeId) || !TTAdSdk.isSdkReady()) {
            return;
        }

        // The image size is fixed at 960×540, while width and height only set the express view
        // size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(960, 540)

                .setExpressViewAcceptedSize(width, height)
                .setAdCount(count)
                .build();

        getADNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (onTouTiaoAdCallback != null) {
                    onTouTiaoAdCallback.onError(code, message);
                    LogUtils.d(TAG, "code:" + code + " ,message:" + message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                if (onTouTiaoAdCallback != null) {
                    // Capacity 2 is only a starting size; the list grows to hold every ad
                    // returned.
                    List<TouTiaoFeedAdData> touTiaoFeedAdDataList = new ArrayList<>(2);
                    for (TTNativeExpressAd ad : list) {
                        touTiaoFeedAdDataList.add(TouTiaoFeedAdData.fromTTFeedAd(ad));
                    }
                    onTouTiaoAdCallback.onThirdAdListLoad(touTiaoFeedAdDataList);
                }
            }
        });
    }
}
