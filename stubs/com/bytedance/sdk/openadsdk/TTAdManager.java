// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): an ad that never fills.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Makes ad loaders that answer every request on the main thread with no ad. */
public class TTAdManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private int themeStatus;

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }

    public void setThemeStatus(int themeStatus) {
        this.themeStatus = themeStatus;
    }

    public int getThemeStatus() {
        return themeStatus;
    }

    public String getSDKVersion() {
        return "0";
    }

    private static final class NoFillAdNative implements TTAdNative {
        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            if (listener != null) {
                MAIN.post(() -> listener.onError(TTAdConstant.NO_AD, TTAdConstant.NO_AD_MSG));
            }
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            if (listener != null) {
                MAIN.post(() -> listener.onError(TTAdConstant.NO_AD, TTAdConstant.NO_AD_MSG));
            }
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            if (listener != null) {
                MAIN.post(() -> listener.onError(TTAdConstant.NO_AD, TTAdConstant.NO_AD_MSG));
            }
        }

        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
            if (listener != null) {
                MAIN.post(() -> listener.onSplashLoadFail(new CSJAdError(TTAdConstant.NO_AD, TTAdConstant.NO_AD_MSG)));
            }
        }
    }
}
