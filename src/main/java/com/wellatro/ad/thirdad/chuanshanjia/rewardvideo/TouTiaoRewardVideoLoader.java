/*
 * Requests one vertical reward video through the base loader's ad native and hands the loaded ad
 * or the error straight to the caller's OnTouTiaoCallback. The width and height parameters are
 * accepted but never placed in the ad slot, so only the code id and count shape the request.
 */
package com.wellatro.ad.thirdad.chuanshanjia.rewardvideo;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.wellatro.ad.thirdad.chuanshanjia.base.OnTouTiaoCallback;
import com.wellatro.ad.thirdad.chuanshanjia.base.TouTiaoBaseAdLoader;

/**
 * 激励视频广告获取器
 */
public class TouTiaoRewardVideoLoader extends TouTiaoBaseAdLoader {

    public void loadThirdAd(String adCodeId, final OnTouTiaoCallback onTouTiaoAdCallback, int count, float width, float height) {
        // With no ad native or an empty code id it returns without any callback, so no event is
        // posted for that request.
        if (getADNative() == null || TextUtils.isEmpty(adCodeId)) {
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(960, 540)

                .setAdCount(count)
                .setUserID("")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        getADNative().loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onTouTiaoAdCallback.onError(code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                onTouTiaoAdCallback.onThirdAdLoad(ttRewardVideoAd);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }
}
