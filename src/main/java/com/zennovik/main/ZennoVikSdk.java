/*
 * Static entry point to the ad SDK; the private constructor stops instances. init copies each
 * consent flag from a ZennoVikSdkConfig into the shared ZennoVikGlobal singleton, sets the log
 * switch, then calls XhMobiSDK.init. Each load method turns its per-type config into a new
 * ZennoVikMobiAD request and hands it, with the caller's listener, to the matching XhMobiSDK load
 * method. Each destroy method passes one fixed string key to XhMobiSDK.destroy, which picks the ad
 * type to tear down.
 */
package com.zennovik.main;

import android.content.Context;

import com.zennovik.main.info.BannerAdConfig;
import com.zennovik.main.info.FeedAdConfig;
import com.zennovik.main.info.InterstitialAdConfig;
import com.zennovik.main.info.NativeAdConfig;
import com.zennovik.main.info.RewardVideoAdConfig;
import com.zennovik.main.info.SplashAdConfig;
import com.zennovik.model.ZennoVikGlobal;
import com.zennovik.start.XhMobiLogUtil;
import com.zennovik.start.XhMobiSDK;

public final class ZennoVikSdk {

	private ZennoVikSdk() {
		//不允许创建实例
	}

	/**
	 * 销毁信息流广告
	 */
	public static void destroyFeedAd() {
		// The key "feed" is the only input to the call, so it alone decides which ad type is
		// destroyed.
		XhMobiSDK.destroy("feed");
	}

	/**
	 * 关闭插页广告
	 */
	public static void destroyInterstitialAd() {
		// This key is "InterstitialDestroy" rather than a bare type name like the other three
		// keys. Keep the exact string when editing.
		XhMobiSDK.destroy("InterstitialDestroy");
	}

	/**
	 * 关闭激励视频
	 */
	public static void destroyRewardVideoAd() {
		XhMobiSDK.destroy("rewardVideo");
	}

	/**
	 * 去除开屏广告
	 */
	public static void destroySplashAd() {
		XhMobiSDK.destroy("splash");
	}


	/**
	 * Consent flags are written to the ZennoVikGlobal singleton and the log switch is set before
	 * XhMobiSDK.init, so init already sees them. config must not be null.
	 */
	public static void init(final Context context, final ZennoVikSdkConfig config, final ZennoVikMobiNative.ZennoVikInitCallBack callBack) {
		// The singleton outlives this call, so these flags stay set after init returns. A second
		// init call overwrites all six.
		ZennoVikGlobal mobiGlobal = ZennoVikGlobal.getInstance();
		mobiGlobal.isCanUseOaid = config.allowOaid;
		mobiGlobal.isCanUseAndroidId = config.allowAndroidId;
		mobiGlobal.isCanUseApplist = config.allowAppList;
		mobiGlobal.isCanUseLocation = config.allowLocation;
		mobiGlobal.isCanUseSensor = config.allowSensor;
		mobiGlobal.isCanUsePersonalization = config.allowPersonalization;

		XhMobiLogUtil.setENABLE_LOGCAT(config.enableLogcat);
		// If the builder never set appId or oaid, both arrive here as empty strings, not null.
		XhMobiSDK.init(context, config.appId, config.oaid, config.debug, callBack);
	}

	/**
	 * 横幅banner广告 （加载）
	 */
	public static void loadBannerAd(final Context context, final BannerAdConfig config, final ZennoVikMobiNative.AdWinBannerNativeADListener listener) {
		// Each load converts config into a new ZennoVikMobiAD request. A null config throws before
		// the SDK is reached.
		XhMobiSDK.loadBannerAd(context, config.toZennoVikMobiAD(), listener);
	}

	/**
	 * 信息流广告 （加载）
	 */
	public static void loadFeedAd(final Context context, final FeedAdConfig config, final ZennoVikMobiNative.ZennoVikFeedAdListener listener) {
		// The feed request carries show type 1. The config's count, width and height pass through
		// unchanged.
		XhMobiSDK.loadFeedAd(context, config.toZennoVikMobiAD(), listener);
	}

	/**
	 * 插屏广告 （加载）
	 */
	public static void loadInterstitialAd(final Context context, final InterstitialAdConfig config, final ZennoVikMobiNative.ZennoVikMobiInterstitialADListener listener) {
		// The interstitial request carries only a code id, show type 4 and a bid floor, with no
		// size and no view.
		XhMobiSDK.loadInterstitialAd(context, config.toZennoVikMobiAD(), listener);
	}

	/**
	 * 自渲染广告（加载）
	 */
	public static void loadNativeAd(final Context context, final NativeAdConfig config, final ZennoVikMobiNative.XhNativeAdListener listener) {
		// Unlike the other types, native requests set no show type.
		XhMobiSDK.loadNativeAd(context, config.toZennoVikMobiAD(), listener);
	}

	/**
	 * 激励视频广告 （加载）
	 */
	public static void loadRewardVideoAd(final Context context, final RewardVideoAdConfig config, final ZennoVikMobiNative.ZennoVikRewardVideoAdListener listener) {
		// The reward map reaches the request as given, including null when the caller supplied
		// none.
		XhMobiSDK.loadRewardVideoAd(context, config.toZennoVikMobiAD(), listener);
	}

	/**
	 * 开屏广告 （加载）
	 */
	public static void loadSplashAd(final Context context, final SplashAdConfig config, final ZennoVikMobiNative.XhMobiSplashListener listener) {
		// The splash request carries show type 0. Its container may be null when the one-argument
		// SplashAdConfig constructor was used.
		XhMobiSDK.loadSplashAd(context, config.toZennoVikMobiAD(), listener);
	}


}
