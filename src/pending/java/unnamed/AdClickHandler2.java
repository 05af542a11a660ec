/*
 * Routes a click on an advertisement card to its destination and reports each step. create picks a
 * concrete subclass. performClick first resolves macro click URLs and reports the click, then
 * branches by card type to a channel page, article, mini program, location handler, video player
 * or the subclass's openLink. Deeplink, package-launch and web-view helpers are shared by the
 * click paths; they report launch start and then success or failure, using mode 0 for deeplinks
 * and 1 for package launches. The card is shared mutable state: setAdCard replaces it, and click
 * paths rewrite its click URL.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.wellatro.ad.monitor.AdMonitorHelper;
import com.wellatro.ad.thirdad.IOpenLandingPageInterceptor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.JiLiAdCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.news.data.Channel;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.video.VideoManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.DeviceInfoUtil;

/**
 * 处理广告点击事件
 */
public abstract class AdClickHandler2 {
	/**
	 * Card that every click path reads and some rewrite (click URL, accessDeepLink). When it is
	 * null or of type -1, performClick and clickWithCallback return false.
	 */
	public AdvertisementCard adCard;
	/**
	 * Time in milliseconds of the last click let through by isClickAllowed. It starts at 0, so the
	 * first call passes.
	 */
	public long lastClickTime;

	public AdClickHandler2(@NonNull AdvertisementCard advertisementCard) {
		this.adCard = advertisementCard;
	}

	/**
	 * Templates 9 and 19 are excluded; performClick tries the mini-program route only for other
	 * templates.
	 */
	public static boolean isSupportedTemplate(AdvertisementCard advertisementCard) {
		return advertisementCard.getTemplate() != 9 && advertisementCard.getTemplate() != 19;
	}

	/**
	 * Uses the extended download handler only when the splash ad is preloaded and channel info is
	 * enabled; otherwise uses the plain card handler.
	 */
	public static AdClickHandler2 create(@NonNull AdvertisementCard card) {
		return AdSplashManager.getInstance().isPreloaded() && ChannelInfo.getInstance().isEnabled()
			? new ExtendedAdDownloadHandler(card) : new AdCardClickHandler(card);
	}

	public abstract void release();

	public abstract void onAction(@NonNull Context context, int action, AdDownloadHelper.DownloadCallback callback);

	public abstract void openLink(Context context, String url);

	/**
	 * Plain click with no status map and no macro parameters.
	 */
	public boolean clickAd(@NonNull Context context) {
		return performClick(context, null, null);
	}

	public boolean performClick(@NonNull Context context, HashMap<String, String> statusMap, AllClickParamData allClickParamData) {
		if (adCard == null || adCard.getType() == -1) {
			LogUtils.d("AdvertisementLog", "AdvertiseCard or Context is null.");
			return false;
		}

		// Runs before the report and before any open, so every later step reads the rewritten
		// click URL.
		resolveClickUrl(adCard, allClickParamData);

		//  广告点击，上报样式
		AdEventReporter.reportClickEvent(this.adCard, true, DeviceInfoUtil.getYdUUID(), true, statusMap, allClickParamData);
		// URLs matching UrlValidator skip every in-app route; an AdvertisementEvent is posted on
		// the default EventBus instead.
		if (!UrlValidator.matches(adCard.url)) {
			if (AdEventReporter.isVideoAd(adCard)) {
				// Video ads try the player first, using the vertical view only when the status
				// map's click_type is full_screen_immersive. If the player path returns false, the
				// download and type branches below still run.
				if (clickAdWithParams(context, statusMap != null && TextUtils.equals(statusMap.get("click_type"), "full_screen_immersive"),
					allClickParamData)) {
					return true;
				}
			}
			if (AdEventReporter.isDownloadable(adCard)) {
				openClickUrl(context, adCard);
			} else {
				adCard.accessDeepLink = false;

				if (adCard.getType() == 1) {// 公号广告
					Channel channel = new Channel();
					channel.id = adCard.getAdChannelId();
					channel.fromId = adCard.getAdChannelId();
					channel.name = adCard.getAdChannelName();
					channel.type = adCard.getAdChannelType();
					channel.image = adCard.getAdChannelImage();
					// The channel page opens only from an Activity context; other contexts open
					// nothing for this type but still return true.
					if (context instanceof Activity) {
						RouterBuilder.create()
							.path("/m/channel")
							.withBoolean("key_ad", true)
							.withObject("key_channel", channel)
							.navigate(context);
					}
				} else if (adCard.getType() == 2) {// 文章广告
					RouterBuilder.create()
						.path("/m/article")
						.withString("docid", adCard.getDocId())
						.withLong("cid", System.currentTimeMillis())
						.navigate(context);
				} else if (isSupportedTemplate(adCard) && adCard.getType() == 4 && !TextUtils.isEmpty(adCard.getMiniProgramId())) {// 小程序外跳
					// Fallback order: the card's deeplink, then the WeChat mini program, then the
					// click URL.
					if (!openDeeplink(context) && !WeChatHelper.launchMiniProgram(adCard.getMiniProgramId(), adCard.getMiniProgramPath())) {
						openClickUrl(context, adCard);
					}
				} else if (adCard.getType() == 8) {
					// Type 8 goes to the location handler only when one is registered; without a
					// handler nothing opens.
					if (CommonModule.getInstance().getLocationInfo() != null) {
						CommonModule.getInstance().getLocationInfo().handle(context, adCard, adCard.getAction(), adCard.getActionParams());
					}
				} else {
					openClickUrl(context, adCard);
				}
			}
		} else {
			EventBus.getDefault().post(new AdvertisementEvent(adCard));
		}
		// True means the click was accepted, not that a page was opened.
		return true;
	}

	/**
	 * The interceptor may consume the click first. Otherwise video ads try the player, and every
	 * other case falls back to the ad web view with the card's click URL.
	 */
	public boolean clickWithCallback(@NonNull Context context, IOpenLandingPageInterceptor clickAction) {
		if (adCard == null || adCard.getType() == -1) {
			LogUtils.d("AdvertisementLog", "AdvertiseCard or Context is null.");
			return false;
		}
		if (clickAction != null && clickAction.doSomeThing()) {
			return true;
		}
		if (AdEventReporter.isVideoAd(adCard) && clickAdDefault(context)) {
			return true;
		}
		openWebView(adCard.getClickUrl(), adCard);
		return true;
	}

	/**
	 * 点开视频文章卡、广告
	 */
	public final boolean clickAdDefault(@NonNull Context context) {
		return clickAdWithParams(context, false, null);
	}

	/**
	 * Fills macros into the click URL, using ClickUrlMacroReplacer for third-party ads and
	 * AdMonitorHelper for others, and stores the result on the card. Hybrid content opens the web
	 * view, and a type-1 video with a URL opens the ad video page. Anything else returns false so
	 * callers can fall back.
	 */
	public final boolean clickAdWithParams(@NonNull Context context, boolean isUseVerticalView, AllClickParamData allClickParamData) {
		// Taken once, so the landing-page report and the video route carry the same cid.
		long cid = System.currentTimeMillis();
		if (adCard == null) {
			return false;
		}
		String clickUrl;
		if (ThirdAdData.isThirdAd(adCard)) {
			clickUrl = ClickUrlMacroReplacer.replaceMacros(adCard.getClickUrl(), allClickParamData);
		} else {
			clickUrl = AdMonitorHelper.getClickUrlWithMacro(adCard.getClickUrl(), String.valueOf(adCard.getAid()), allClickParamData);
		}

		adCard.setClickUrl(clickUrl);
		if (!TextUtils.isEmpty(adCard.getHybridContentString())) {
			openWebView(clickUrl, adCard);
			return true;
		} else if (adCard.video_type == 1 && !TextUtils.isEmpty(adCard.videoUrl)) {
			AdEventReporter.reportLandingPageDefault(adCard, cid, adCard.getClickUrl());
			AdEventReporter.reportVideoClick(adCard, DeviceInfoUtil.getYdUUID());
			// With the vertical view the video is not prepared here; otherwise the playing video
			// is stopped and this one is prepared before navigating.
			if (!isUseVerticalView) {
				VideoManager.getInstance().stopCurrentVideo();
				VideoManager.getInstance().prepareVideo(adCard.videoUrl);
			}
			RouterBuilder.create()
				.path("/m/advideo")
				.withBoolean("is_night", NightModeConfig.getInstance().getNightMode())
				.withObject("ad_card", adCard)
				.withLong("cid", cid)
				.navigate(context);
			return true;
		}
		return false;
	}

	/**
	 * Third-party ads open their click URL unchanged; other ads go through AdMonitorHelper macro
	 * filling. An empty result opens nothing.
	 */
	public final void openClickUrl(Context context, AdvertisementCard advertisementCard) {
		String url;
		if (ThirdAdData.isThirdAd(advertisementCard)) {
			url = advertisementCard.getClickUrl();
		} else {
			url = AdMonitorHelper.getUrlWithMacro(advertisementCard.getClickUrl(), String.valueOf(advertisementCard.getAid()), true);
		}
		if (TextUtils.isEmpty(url)) {
			return;
		}
		openLink(context, url);
	}

	/**
	 * Debounces clicks: a call within 500 ms of the last allowed one returns false and leaves the
	 * timestamp unchanged. For example, calls at 1000, 1300 and 1600 ms allow the first and third.
	 */
	public boolean isClickAllowed() {
		long val = System.currentTimeMillis();
		if (val - lastClickTime < 500L) {
			return false;
		}
		lastClickTime = val;
		return true;
	}

	/**
	 * Handles only a JiLiAdCard and returns true for any such card. It reports the click and tries
	 * the app when it is available. On success it marks JiLiAdManager active; otherwise it marks
	 * it loading and opens the macro-filled click URL in the web view.
	 */
	public boolean handleJiLiClick(@NonNull Context context, int jiliStage) {
		if (!(adCard instanceof JiLiAdCard)) {
			return false;
		}
		JiLiAdCard jiLiAdCard = (JiLiAdCard) adCard;
		String cid = DeviceInfoUtil.getYdUUID();
		AdEventReporter.reportClickEvent(jiLiAdCard, true, cid, true, null, null);
		boolean opened = false;
		if (AdEventReporter.isAdAppAvailable(jiLiAdCard, context)) {
			opened = openApp(context);
		}
		if (opened) {
			JiLiAdManager.getInstance().active = true;
		} else {
			// 打开webview网页
			JiLiAdManager.getInstance().loading = true;
			String url = AdMonitorHelper.getUrlWithMacro(jiLiAdCard.getClickUrl(), String.valueOf(jiLiAdCard.getAid()), true);
			openWebView(url, jiLiAdCard);
		}
		return true;
	}

	/**
	 * Tries the deeplink first, then a launcher activity of the card's package.
	 */
	public boolean openApp(Context context) {
		if (openDeeplink(context)) {
			return true;
		}
		return launchPackage(context, adCard.getPackageName());
	}

	/**
	 * Reports start, then success or failure with mode 1. A missing package, null package info or
	 * no launcher activity all count as failure and return false.
	 */
	public final boolean launchPackage(Context context, String pkgName) {
		AdEventReporter.reportLaunchStart(adCard, 1);
		PackageInfo app;
		try {
			app = context.getPackageManager().getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.printStackTrace(e);
			AdEventReporter.reportLaunchFail(adCard, 1);
			return false;
		}
		if (app == null) {
			AdEventReporter.reportLaunchFail(adCard, 1);
			return false;
		}
		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resolveIntent.setPackage(app.packageName);

		List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(resolveIntent, 0);

		ResolveInfo resolveInfo = null;
		// Only the first launcher activity returned is used.
		for (ResolveInfo ri : resolveInfoList) {
			resolveInfo = ri;
			break;
		}
		if (resolveInfo != null) {
			String packageName = resolveInfo.activityInfo.packageName;
			String className = resolveInfo.activityInfo.name;
			Intent intentApp = new Intent(Intent.ACTION_MAIN);
			// NEW_TASK allows starting from a non-Activity context.
			intentApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intentApp.addCategory(Intent.CATEGORY_LAUNCHER);
			intentApp.setComponent(new ComponentName(packageName, className));
			context.startActivity(intentApp);
			AdEventReporter.reportLaunchSuccess(adCard, 1);
			return true;
		}
		AdEventReporter.reportLaunchFail(adCard, 1);
		return false;
	}

	/**
	 * An empty deeplink returns false without any report; otherwise the start and then success or
	 * failure are reported with mode 0.
	 */
	public boolean openDeeplink(Context context) {
		String deeplink = adCard.getDeeplinkUrl();
		if (!TextUtils.isEmpty(deeplink)) {
			AdEventReporter.reportLaunchStart(adCard, 0);
			if (SchemeUtil.tryOpen(context, deeplink)) {
				AdEventReporter.reportLaunchSuccess(adCard, 0);
				return true;
			} else {
				AdEventReporter.reportLaunchFail(adCard, 0);
			}
		}
		return false;
	}

	/**
	 * Only the web view uses url; in this class shouldOpenDeeplink ignores it and tries the card's
	 * deeplink.
	 */
	public void openUrl(Context context, String url) {
		if (!shouldOpenDeeplink(context, url)) {
			openWebView(url, adCard);
		}
	}

	public boolean shouldOpenDeeplink(Context context, String url) {
		return openDeeplink(context);
	}

	public void setAdCard(AdvertisementCard advertisementCard) {
		this.adCard = advertisementCard;
	}

	/**
	 * The landing-page report uses the card's click URL, while the route receives url, with a
	 * fresh cid shared by both.
	 */
	public final void openWebView(String url, AdvertisementCard advertisementCard) {
		long cid = System.currentTimeMillis();
		AdEventReporter.reportLandingPageDefault(advertisementCard, cid, advertisementCard.getClickUrl());
		RouterBuilder.create()
			.path("/m/adwebview")
			.withObject("ad_card", advertisementCard)
			.withString("url", url)
			.withLong("cid", cid)
			.start();
	}

	/// 拨打电话
	public void dialPhone(Context context, AllClickParamData allClickParamData) {
		// Does nothing without a context or phone number. The dialer starts only if an activity
		// resolves, but the click and reserve reports are sent either way.
		if (context == null || TextUtils.isEmpty(adCard.phoneNumber)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adCard.phoneNumber));
		if (intent.resolveActivity(AdSplashManager.getAppContext().getPackageManager()) != null) {
			context.startActivity(intent);
		}
		String cid = DeviceInfoUtil.getYdUUID();
		AdEventReporter.reportClickEvent(adCard, true, cid, true, null, allClickParamData);
		AdEventReporter.reportReserve(adCard, null, null, cid);
	}

	public void submitForm(String name, String phone, Context context, AllClickParamData allClickParamData) {
		if (context == null) {
			return;
		}
		long cid = System.currentTimeMillis();
		// The activity form URL takes precedence over the click URL; an empty URL or the literal
		// "null" stops the submission.
		String formUrl = TextUtils.isEmpty(adCard.huodongFormUrl) ? adCard.getClickUrl() : adCard.huodongFormUrl;
		if (TextUtils.isEmpty(formUrl) || "null".equalsIgnoreCase(formUrl)) {
			return;
		}

		String clickId = DeviceInfoUtil.getYdUUID();
		// Removes one trailing slash before the query parameters are appended.
		formUrl = formUrl.endsWith("/") ? formUrl.substring(0, formUrl.length() - 1) : formUrl;
		String userGratuity = null;
		try {
			// The decoded query is read as "province,city"; missing or empty parts keep the string
			// "null". For example, "A,B" gives prov A and city B, and "A" gives prov A and city
			// "null".
			userGratuity = URLDecoder.decode(SearchState.getQuery(), "utf-8");
		} catch (UnsupportedEncodingException e) {
			LogUtils.printStackTrace(e);
		}
		String prov = "null";
		String city = "null";
		if (!TextUtils.isEmpty(userGratuity)) {
			String[] data = userGratuity.split(",");
			if (data.length > 0 && !TextUtils.isEmpty(data[0])) {
				prov = data[0];
			}
			if (data.length > 1 && !TextUtils.isEmpty(data[1])) {
				city = data[1];
			}
		}
		try {
			// Encoding happens before both the URL and the reserve report, so the report receives
			// the encoded name and phone.
			name = URLEncoder.encode(name, "utf-8");
			prov = URLEncoder.encode(prov, "utf-8");
			city = URLEncoder.encode(city, "utf-8");
			phone = URLEncoder.encode(phone, "utf-8");
		} catch (Exception e) {
			LogUtils.printStackTrace(e);
		}
		// Joins with & when the URL already has a query; otherwise starts the query with ?.
		if (formUrl.contains("?")) {
			formUrl = formUrl + "&clientName=" + name + "&clientPhone=" + phone + "&clickId=" + clickId + "&province=" + prov + "&city=" + city;
		} else {
			formUrl = formUrl + "?clientName=" + name + "&clientPhone=" + phone + "&clickId=" + clickId + "&province=" + prov + "&city=" + city;
		}
		AdEventReporter.reportReserve(adCard, name, phone, clickId);
		AdEventReporter.reportClickMonitor(adCard);
		AdEventReporter.reportLandingPageDefault(adCard, cid, formUrl);
		// Macros are filled after the form parameters are appended.
		RouterBuilder.create()
			.path("/m/adwebview")
			.withObject("ad_card", adCard)
			.withString("url", AdMonitorHelper.getClickUrlWithMacro(formUrl, String.valueOf(adCard.getAid()), allClickParamData))
			.withLong("cid", cid)
			.start();
	}

	/// clickurl存在宏，走该逻辑
	public final void resolveClickUrl(AdvertisementCard advertisementCard, AllClickParamData data) {
		// Rewrites only when the current click URL has no macro left but the original still has
		// one. The original is then refilled with this click's parameters.
		if (!ClickUrlMacroReplacer.containsMacro(advertisementCard.getClickUrl()) &&
			ClickUrlMacroReplacer.containsMacro(advertisementCard.originClickUrl)) {
			advertisementCard.setClickUrl(AdMonitorHelper.getClickUrlWithMacro(
				advertisementCard.originClickUrl, String.valueOf(advertisementCard.getAid()), data));
		}
	}
}
