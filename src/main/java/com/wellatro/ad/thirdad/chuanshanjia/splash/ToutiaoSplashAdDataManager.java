/*
 * Lazily created singleton that starts splash ad requests. A request proceeds only when the
 * experiment flag enables this ad source and the request's position is non-zero. It pushes the
 * current night-mode state to the ad manager and then runs a new loader, using the position as the
 * code id.
 */
package com.wellatro.ad.thirdad.chuanshanjia.splash;

import com.wellatro.ad.thirdad.chuanshanjia.base.OnTouTiaoSplashCallback;
import com.wellatro.ad.thirdad.chuanshanjia.config.TouTiaoAdManager;
import com.wellatro.ad.thirdad.chuanshanjia.data.ToutiaoSplashAdRequest;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.nightmode.preference.NightModeConfig;

public class ToutiaoSplashAdDataManager {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static ToutiaoSplashAdDataManager sToutiaoSplashAdDoSataManager;

    public static ToutiaoSplashAdDataManager getInstance() {
        if (sToutiaoSplashAdDoSataManager == null) {
            synchronized (ToutiaoSplashAdDataManager.class) {
                if (sToutiaoSplashAdDoSataManager == null) {
                    sToutiaoSplashAdDoSataManager = new ToutiaoSplashAdDataManager();
                }
            }
        }
        return sToutiaoSplashAdDoSataManager;
    }

    public void requestSplashAd(final ToutiaoSplashAdRequest toutiaoSplashAdRequest, OnTouTiaoSplashCallback splashCallback) {
        // When disabled, the method returns without calling the callback, so the caller gets
        // neither an ad nor an error.
        if (!AdExperimentConfig.getInstance().isTtEnable()) {
            return;
        }
        // The theme is set before loading: 1 in night mode, 0 otherwise.
        TouTiaoAdManager.getInstance().setThemeStatus(NightModeConfig.getInstance().getNightMode() ? 1 : 0);
        // A position of 0 is skipped silently; any other value becomes the code id string, for
        // example 887 becomes "887".
        if (toutiaoSplashAdRequest.position != 0) {
            new TouTiaoSplashAdLoader().loadThirdSplashAd(toutiaoSplashAdRequest.position + "", splashCallback, toutiaoSplashAdRequest.width, toutiaoSplashAdRequest.height, toutiaoSplashAdRequest.widthDp, toutiaoSplashAdRequest.heightDp);
        }
    }
}
