package com.zennovik.start;

import android.content.Context;

import com.zennovik.AdInfoServer;
import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.main.ZennoVikMobiNative;
import com.zennovik.main.info.ZennoVikMobiAD;
import com.zennovik.model.ZennoVikGlobal;
import com.zennovik.XhMobiInitServer;

/**
 * Static entry point. Each load method packs its arguments into an Object array in parameter order
 * and hands it to ZennoVikMobiDispatcher with a new AdInfoServer.
 */
public class XhMobiSDK {
    private static final String TAG = "XhMobiSDK";
    /**
     * 信息流广告
     */
    public static final String TYPE_FEED = "feed";
    // 视频广告
    public static final String TYPE_REWARD_VIDEO = "rewardVideo";
    //插屏广告
    public static final String TYPE_INTERSTITIAL = "InterstitialDestroy";
    //启动页广告
    public static final String TYPE_SPLASH = "splash";

    /**
     * The deprecated constructors only forward to the matching static method. The instance holds
     * no state, so calling the static method directly does the same.
     */
    @Deprecated
    public XhMobiSDK(String type) {
        destroy(type);
    }

    /**
     * 初始化
     *
     * @param activity
     * @param appid
     * @param apikey
     * @param isDebug
     * @param callback
     */
    @Deprecated
    public XhMobiSDK(Context activity, String appid, String apikey, boolean isDebug, ZennoVikMobiNative.ZennoVikInitCallBack callback) {
        init(activity, appid, apikey, isDebug, callback);
    }

    /**
     * 加载splash广告
     *
     * @param activity 上下文
     * @param ad       广告信息
     * @param listener 广告监听器
     */
    @Deprecated
    public XhMobiSDK(Context activity, ZennoVikMobiAD ad, ZennoVikMobiNative.XhMobiSplashListener listener) {
        loadSplashAd(activity, ad, listener);
    }

    /**
     * 加载 横幅广告
     *
     * @param activity 上下文
     * @param ad       广告信息
     * @param listener 广告监听器
     */
    @Deprecated
    public XhMobiSDK(Context activity, ZennoVikMobiAD ad, ZennoVikMobiNative.AdWinBannerNativeADListener listener) {
        loadBannerAd(activity, ad, listener);
    }

    /**
     * 加载 插屏广告
     *
     * @param activity 上下文
     * @param ad       广告信息
     * @param listener 广告监听器
     */
    @Deprecated
    public XhMobiSDK(Context activity, ZennoVikMobiAD ad, ZennoVikMobiNative.ZennoVikMobiInterstitialADListener listener) {
        loadInterstitialAd(activity, ad, listener);
    }

    /**
     * 加载 原生广告
     *
     * @param activity
     * @param ad
     * @param listener
     */
    @Deprecated
    public XhMobiSDK(Context activity, ZennoVikMobiAD ad, ZennoVikMobiNative.XhNativeAdListener listener) {
        loadNativeAd(activity, ad, listener);
    }

    /**
     * 加载 信息流广告
     *
     * @param activity
     * @param ad
     * @param listener
     */
    @Deprecated
    public XhMobiSDK(Context activity, ZennoVikMobiAD ad, ZennoVikMobiNative.ZennoVikFeedAdListener listener) {
        loadFeedAd(activity, ad, listener);
    }

    /**
     * 加载视频广告
     *
     * @param activity
     * @param ad
     * @param listener
     */
    @Deprecated
    public XhMobiSDK(Context activity, ZennoVikMobiAD ad, ZennoVikMobiNative.ZennoVikRewardVideoAdListener listener) {
        loadRewardVideoAd(activity, ad, listener);
    }

    /**
     * 销毁广告位
     * @param type 需要销毁广告gg
     */
    public static void destroy(String type) {
        ZennoVikMobiDispatcher.dispatcherResult(type, null);
    }

    /**
     * 加载 信息流广告
     *
     * @param activity
     * @param ad
     * @param listener
     */
    public static void loadFeedAd(Context activity, ZennoVikMobiAD ad, ZennoVikMobiNative.ZennoVikFeedAdListener listener) {
        // All load methods build the same layout (activity, ad, listener) for the same server
        // type. Apart from the ad, only the listener's type tells the ad kinds apart.
        Object[] args = new Object[] {activity, ad, listener};
        ZennoVikMobiDispatcher.dispatcher(new AdInfoServer(), args);
    }

    /**
     * 加载视频广告
     *
     * @param activity
     * @param ad
     * @param listener
     */
    public static void loadRewardVideoAd(Context activity, ZennoVikMobiAD ad, ZennoVikMobiNative.ZennoVikRewardVideoAdListener listener) {
        Object[] args = new Object[] {activity, ad, listener};
        ZennoVikMobiDispatcher.dispatcher(new AdInfoServer(), args);
   }

    /**
     * 加载 原生广告
     *
     * @param activity
     * @param ad
     * @param listener
     */
    public static void loadNativeAd(Context activity, ZennoVikMobiAD ad, ZennoVikMobiNative.XhNativeAdListener listener) {
        Object[] args = new Object[] {activity, ad, listener};
        ZennoVikMobiDispatcher.dispatcher(new AdInfoServer(), args);
    }

    /**
     * 加载 插屏广告
     *
     * @param activity 上下文
     * @param ad       广告信息
     * @param listener 广告监听器
     */
    public static void loadInterstitialAd(Context activity, ZennoVikMobiAD ad, ZennoVikMobiNative.ZennoVikMobiInterstitialADListener listener) {
        // Only this load method catches exceptions from the dispatch. They are printed and not
        // rethrown, so callers see no failure.
        try {
            Object[] args = new Object[] {activity, ad, listener};
            ZennoVikMobiDispatcher.dispatcher(new AdInfoServer(), args);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 加载 横幅广告
     *
     * @param activity 上下文
     * @param ad       广告信息
     * @param listener 广告监听器
     */
    public static void loadBannerAd(Context activity, ZennoVikMobiAD ad, ZennoVikMobiNative.AdWinBannerNativeADListener listener) {
        Object[] args = new Object[] {activity, ad, listener};
        // The ad's appid is used only when the global appid is null or empty. A non-empty global
        // value is never overwritten, and ad must be non-null on that path.
        if (ZennoVikGlobal.getInstance().appid == null || ZennoVikGlobal.getInstance().appid.isEmpty())
            ZennoVikGlobal.getInstance().appid = ad.getAppid();
        ZennoVikMobiDispatcher.dispatcher(new AdInfoServer(), args);
    }

    /**
     * 加载splash广告
     *
     * @param activity 上下文
     * @param ad       广告信息
     * @param listener 广告监听器
     */
    public static void loadSplashAd(Context activity, ZennoVikMobiAD ad, ZennoVikMobiNative.XhMobiSplashListener listener) {
        Object[] args = new Object[] {activity, ad, listener};
        ZennoVikMobiDispatcher.dispatcher(new AdInfoServer(), args);
    }

    /**
     * 初始化
     * @param activity
     * @param appid
     * @param apikey
     * @param showPrivacy
     * @param callBack
     */
    public static void init(Context activity, String appid, String apikey, boolean showPrivacy, ZennoVikMobiNative.ZennoVikInitCallBack callBack) {
        XhMobiLogUtil.d(TAG, "XhMobiSDK: 初始化开始");
        try {
            // The cache path is stored before dispatch. A null activity throws here and is caught
            // below, so init then stops with only a log line.
            ZennoVikGlobal.getInstance().path = activity.getCacheDir().getAbsolutePath();
            // The deprecated constructor passes its isDebug argument into this showPrivacy slot.
            Object[] args = new Object[] {activity, appid, apikey, showPrivacy, callBack};
            ZennoVikMobiDispatcher.dispatcher(new XhMobiInitServer(), args);
        } catch (Exception e) {
            e.printStackTrace();
            XhMobiLogUtil.e(TAG, "初始化异常");
        }
    }
}
