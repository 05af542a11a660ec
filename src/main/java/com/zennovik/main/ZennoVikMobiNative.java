/*
 * Declares an init entry point, draw-ad creation and a nested callback interface for each ad
 * format, plus an init completion callback. Load results arrive as ad objects or lists of them.
 * Errors arrive either as a message alone or as an integer code with a message, depending on the
 * interface. ZennoVikBannerView implements the banner-side native listener and forwards its events
 * to the app-facing banner listener.
 */
package com.zennovik.main;

import android.content.Context;
import android.view.View;

import com.zennovik.interfaces.BannerAutoBack;
import com.zennovik.main.info.ZennoVikMobiAD;
import com.zennovik.main.info.ZennoVikMobiBannerAd;
import com.zennovik.main.info.ZennoVikMobiDrawAd;
import com.zennovik.main.info.ZennoVikMobiFeedAd;
import com.zennovik.main.info.ZennoVikMobiInterstitialAd;
import com.zennovik.main.info.ZennoVikMobiNativeAd;
import com.zennovik.main.info.ZennoVikMobiSplashAd;

import java.util.List;
import java.util.Map;

public interface ZennoVikMobiNative {


    /**
     * Deprecated. ZennoVikInit.initSDK is the other initialization path shown here.
     */
    @Deprecated
    void init(Context context, String interfacename, String appKey, boolean outlogcat, ZennoVikInitCallBack callBack);


    /**
     * Results come back through the supplied XhMobiDrawAdListener, as a list of draw ads or as an
     * error code and message.
     */
    void onCreateDraw(Context context, ZennoVikMobiAD adWinInitInfo, XhMobiDrawAdListener callBack);

    interface XhNativeAdListener {


        /**
         * Overloaded with onAdLoad(List) below. The two differ in case and parameters, so
         * implementers must supply both.
         */
        void onADLoad();


        void onAdLoad(List<ZennoVikMobiNativeAd> list);

        void onADClick();

        /*竞价成功时回调*/
        void onAdInfoPrice(double price);
    }

    interface SplashListener {

        void onAdClick();

        void extendExtra(String s);

        void onAdPresent();

        void onADDismissed();

        void onNoAD(String s);

        void onResultBack(String s);

        void externalLink(String data);
    }

    /**
     * Implemented by ZennoVikBannerView. showAd hands over the view to display, and onAdAutoStatus
     * supplies the BannerAutoBack that onDestroy stops.
     */
    interface AdWinBannerNativeADListener {

        void showAd(View adView);

        void onBannerAdLoad(ZennoVikMobiBannerAd adWinBannerAd);

        /**
         * ZennoVikBannerView forwards this to onBannerFailed, and it forwards onADClick and
         * onADClosed in the same way to onBannerClick and onBannerClose.
         */
        void onAdError(String errorMsg);

        void onADClick();

        void onADClosed();

        void onAdAutoStatus(BannerAutoBack setOk);
    }

    interface XhMobiSplashListener {
        void onAdSplashLoad(ZennoVikMobiSplashAd splashAd);

        void onAdError(int code, String message);

        void onRenderFailed();

        void onRenderSuccess();
    }

    interface ZennoVikInitCallBack {
        /**
         * ZennoVikInit.initSDK passes this callback on to XhMobiSDK.init.
         */
        void onFinish();
    }

    /**
     * App-facing banner events, which ZennoVikBannerView forwards from the native listener.
     */
    interface AdWinBannerAdListener {

        void onBannerLoad();

        void onBannerClick();

        void onBannerFailed(String errorMsg);

        void onBannerClose();

        void onBannerAutoRefreshFail();

        /**
         * ZennoVikBannerView calls this after every showAd, even when the view passed in is null
         * and nothing was attached.
         */
        void onBannerShow();

        void onBannerAutoRefreshed();

    }


    interface ZennoVikFeedAdListener {
        void onAdError(int code, String message);

        void onXhAdFeedLoad(List<ZennoVikMobiFeedAd> feedAdapterAds);

    }


    interface ZennoVikRewardVideoAdListener {
        void onAdShow();

        //视频广告点击事件
        void onAdVideoBarClick();

        /**
         * Reward details arrive as a string-keyed map of untyped values.
         */
        void onReward(Map<String, Object> rewardBundleMap);

        void extendExtra(String extra);

        void onVideoComplete();

        void onVideoError(String s);

        /**
         * The loaded reward ad shares the ZennoVikMobiInterstitialAd type used by the interstitial
         * and screen listeners.
         */
        void onRewardVideoAdLoad(ZennoVikMobiInterstitialAd ad);

        void onRewardVideoCached();

        void onAdError(int code, String message);


        void onAdClose();


    }

    interface ZennoVikMobiInterstitialADListener {
        void onInterstitialAdLoad(ZennoVikMobiInterstitialAd mobiInterstitialAd);

        /**
         * 缓存成功
         */
        void onInterstitialCached();

        void onAdError(String message);

        void onAdClick();

        void onAdClosed();

        void onAdShow();

    }


    interface XhMobiScreenAdListener {
        void onScreenAdLoad(ZennoVikMobiInterstitialAd screenAdapterAd);

        void onError(int i, String message);
    }

    interface XhMobiDrawAdListener {


        void onDrawAdLoad(List<ZennoVikMobiDrawAd> drawAdapterAd);

        void onError(int i, String message);
    }
}
