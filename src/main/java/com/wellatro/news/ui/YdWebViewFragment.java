/*
 * A host for one web page in a YdContentWebView. It configures the view and loads the "url"
 * argument through loadUrl, which rewrites reward links, starts reward-ad requests and pushes
 * hybrid ad data into the page. The chrome and web clients handle file upload, geolocation prompts
 * and fullscreen video, and they decide which navigations stay in the view, move to a new activity
 * or open an external app. They also serve cached ad images and record page timing and
 * landing-page state for ad reports. EventBus events, share results and night-mode broadcasts are
 * turned into JavaScript calls into the page. onAttach registers the event and broadcast receivers
 * and onDetach unregisters them. Read time is counted from onResume to onPause.
 */
package com.wellatro.news.ui;

import com.jalrelia.wellatro.R;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.ad.JiLi.JiLiTaskListener;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.download.AdDownloadUtil;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.chuanshanjia.rewardvideo.TouTiaoRewardVideoAdDataManager;
import com.wellatro.ad.ui.AdAppInfoActivity;
import com.wellatro.ad.ui.event.TouTiaoRewardAdEvent;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.BindWechatInfoFinishEvent;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.event.channel.ChannelGroupCreateEvent;
import com.wellatro.news.excitationv2.UpdateCustomContentEvent;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.Animate.WebLoadingAnimate;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.ObservableWebView;
import com.wellatro.news.ui.content.YdWebViewActivity;
import com.wellatro.news.ui.content.web.WebFullscreenContainer;
import com.wellatro.news.ui.content.web.WebViewCard;
import com.wellatro.news.ui.content.web.WebViewContext;
import com.wellatro.news.ui.content.web.YdContentWebView;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.IRefreshableNewsList;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.ui.share.WeiboEditActivity;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.OnWebShareListener;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.stock.StockThirdPartyInfoActivity;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.ui.widgets.dialog.SimpleLoadingDialog;
import com.wellatro.news.util.ApkDownloadUtil;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DownloadUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.ProviderUtil;
import com.wellatro.news.util.ScanAppUtil;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.ad.ui.webapp.AdChromeClient;
import com.wellatro.news.webapp.WebAppManager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.share2.YdSocialMedia;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that shows a URL in a YdContentWebView and bridges page JavaScript with app events, ads
 * and external apps; it also reports vertical scroll so the deepest read position is tracked.
 */
public class YdWebViewFragment extends HipuBaseFragment implements IRefreshableNewsList, ObservableWebView.OnWebviewVerticalScrollListener {
	final static String TAG = YdWebViewFragment.class.getSimpleName();
	// for upload file
	public final static int REQUEST_SELECT_FILE = 100;
	/**
	 * Request code for the legacy openFileChooser overloads. Before Lollipop, onActivityResult
	 * ignores results that carry any other code, while REQUEST_SELECT_FILE serves the
	 * onShowFileChooser path.
	 */
	private final static int FILECHOOSER_RESULTCODE = 997;
	/**
	 * Status strings passed to the page's channelSlide hook by viewPagerSlide.
	 */
	public static final String SLIDE_IN = "in";
	public static final String SLIDE_OUT = "out";
	/**
	 * the file path taken from camera
	 */
	private String mCameraFilePath;
	/**
	 * Set through setUserAgent. It must be set before onCreateView, where the value "stock"
	 * replaces the whole user-agent string instead of appending the brand token.
	 */
	public String from;

	/**
	 * Pending Lollipop-and-later chooser callback. It is cleared after one value is delivered, and
	 * a new chooser request first answers any older one with null so the page is not left waiting.
	 */
	public ValueCallback<Uri[]> uploadMessage;
	/**
	 * Script that takes the text of the element with id wellatro_share_imageurl, or the src of the
	 * first img when that element is absent, and passes it to the page bridge's _onDownloadImage.
	 */
	private final static String LOAD_AD_SHARE_IMAGE = "javascript:(function(){var e=document.getElementById(\"wellatro_share_imageurl\");if(e){var a=e.childNodes[0].nodeValue;wellatro._onDownloadImage(a)}else{var n=document.getElementsByTagName('img')[0].src;n&&wellatro._onDownloadImage(n)}})();void(0);";
	/**
	 * Script that reads the text of five elements (title, content, url, image url, doc id), using
	 * an empty string for each missing one. It falls back to the first img src for the image and
	 * hands all five to _onData in that order.
	 */
	private final static String GET_SHARE_INFO_SCRIPT = "javascript:(function(){var e=['wellatro_share_title','wellatro_share_content','wellatro_share_url','wellatro_share_imageurl','wellatro_share_wechatapp_docid'].map(function(e){var a=document.getElementById(e);return a&&a.childNodes&&a.childNodes[0]&&a.childNodes[0].nodeValue||''});e[3]||(e[3]=document.getElementsByTagName('img')[0]&&document.getElementsByTagName('img')[0].src||''),wellatro._onData(e[0],e[1],e[2],e[3],e[4])})();";
	/**
	 * Pauses every audio element. The resume script below plays only elements whose paused flag is
	 * set.
	 */
	private final static String PAUSED_ALL_SOUND = "javascript:Array.prototype.map.call(document.getElementsByTagName('audio'), function(v){if(v){v.pause();}});void(0);";
	private final static String RESUMED_ALL_SOUND = "javascript:Array.prototype.map.call(document.getElementsByTagName('audio'), function(v){if(v.paused){v.play();}});void(0);";
	/**
	 * Source tag handed to WebViewContext in onCreateView. The value "WebGallery" makes
	 * onDestroyView send a gallery-view report.
	 */
	private String mActionSrc = "";
	/**
	 * True on KITKAT (API 19) and below. On those versions the first load and redraw loads wait
	 * until pageVisible is true.
	 */
	private final boolean mIsAndroid4_4 = Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT;

	private View mRootView;
	/**
	 * Created only by getCoverView. While it is null, showMask returns without doing anything.
	 */
	public WebLoadingAnimate mask;

	private ProgressBar mDefaultProgress;
	/**
	 * Either the internal bar or an external one from setExternalProgress. If an external bar is
	 * set before onCreateView, the internal bar is hidden instead of used.
	 */
	ProgressBar mProgress;
	@Nullable
	YdContentWebView mWebView;
	/**
	 * Cleared in onDestroyView so that getWebView returns null, while mWebView itself stays set
	 * until onDestroy.
	 */
	private boolean mIsWebViewAvailable;
	/**
	 * Lets startShowContent load the URL only once. Later loads go through refreshData or loadUrl.
	 */
	private boolean mIsFirstLoadContent = true;
	public String mURL;
	private String mChannelId;
	private boolean mIsFromNewsFeed;
	private Card mCard;
	WebViewContext mWebViewContext;
	/**
	 * Set in onPageFinished. It lets hideMask(false) close the loading mask.
	 */
	boolean mLoadingFinish;
	private PowerManager.WakeLock mWakeLock;
	private boolean mShowMaskWhenCreate;
	/**
	 * Created in onCreateView. Mask timers and the post-redirect download pause use it, so they
	 * need the view to exist.
	 */
	Handler mHandler;
	private boolean maskShown;
	private Date maskshowTime;
	/**
	 * Start of the current mask display. The debug log after a slow page load prints the time
	 * elapsed since it.
	 */
	long mStartTime;
	/**
	 * Set at the start of onCreateView. Until then startShowContent does nothing, even when
	 * setUserVisibleHint calls it early.
	 */
	private boolean isCreated;
	private Group mGroup;
	PageLoadListener mPageLoadedListener;
	private PagePreloadListener mPagePreloadListerner;
	private boolean mPauseAudio;

	/**
	 * Content id sent with landing-page events for mAdCard.
	 */
	public long mCid;
	@Nullable
	public AdvertisementCard mAdCard;
	/**
	 * First URL whose load finished. The hybrid ad reload listener reloads this URL.
	 */
	public String mPageURL;
	public boolean mPageFirstLoad;  // 当前加载的url是否是落地页面首次加载
	/**
	 * Set in each onPageStarted. onPageFinished subtracts it to get pageLoadDuration.
	 */
	public long mPageStartTime;
	/**
	 * Stays zero until a page finishes. getWebPageLoadData treats zero as "not finished yet".
	 */
	public long pageLoadDuration;
	public String mDocId;
	public String meta;
	public String impid;

	/**
	 * True between onPause and onResume. It suppresses the notifyRefresh call in onVisibleToUser.
	 */
	private boolean mFragmentPause;

	/**
	 * Scheme URLs for which the open-in-app dialog was already shown. Such URLs are not asked
	 * about again unless schemeOnButton matches; the set is cleared in onDestroy.
	 */
	final Set<String> hasAsked = new HashSet<>();
	public String pageId;
	/**
	 * Mirrors setUserVisibleHint. It gates first loads on old Android, redirects from the home
	 * activity, and the e-commerce open-app dialog.
	 */
	boolean pageVisible = true;
	private boolean mAllowNightModeSwitch = true;
	private BroadcastReceiver mNightReceiver;

	/**
	 * The "url" and "embed" arguments are stored only for a non-empty URL. With an empty URL the
	 * bundle stays empty, embed reads as false and nothing is loaded.
	 */
	public static YdWebViewFragment newInstance(String url, boolean embed) {
		Bundle bundle = new Bundle();
		if (!TextUtils.isEmpty(url)) {
			bundle.putString("url", url);
			bundle.putBoolean("embed", embed);
		}
		YdWebViewFragment fragment = new YdWebViewFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void setStatusBarTextColor(boolean isNight) {
		super.setStatusBarTextColor(isNight);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Set first so that the startShowContent call later in this method is allowed to load.
		this.isCreated = true;
		SearchActionTraceUtil.getInstance().addEventId(this);
		if (getArguments() != null) {
			toolbarHeight = getArguments().getInt("toolbar_height");
		}
		mRootView = inflateView(inflater, container, R.layout.pager_content);
		mDefaultProgress = getInternalProgressBar(mRootView);
		// An external bar set earlier through setExternalProgress takes precedence; otherwise the
		// layout's own bar is shown.
		if (mProgress == null) {
			mProgress = mDefaultProgress;
			mProgress.setVisibility(View.VISIBLE);
		} else {
			mDefaultProgress.setVisibility(View.GONE);
		}

		mWebView = mRootView.findViewById(R.id.content_text);
		mWebView.setBackgroundColor(0); // transparent background
		mIsWebViewAvailable = true;
		// Both clients are installed before WebViewContext is built around the view.
		mWebView.setWebChromeClient(mWebChromeClient);
		mWebView.setWebViewClient(mWebViewClient);
		mWebViewContext = new WebViewContext(mWebView, getActivity(), mActionSrc);
		mWebViewContext.configWebView();
		mWebViewContext.setCard(mCard);

		mWebView.setOnWebviewVerticalScrollListener(this);

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setGeolocationEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);
		// Together with overview mode and wide viewport, the smallest initial scale lets the page
		// start zoomed out to fit the screen width.
		mWebView.setInitialScale(1);
		mWebView.setDownloadListener(mDownloadListener);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// Pages loaded from file URLs may not reach content of other origins.
			webSettings.setAllowUniversalAccessFromFileURLs(false);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			/* for 5.0 and over */
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		mHandler = new Handler();

		// After 3 s the mask is hidden whether or not loading has finished.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (maskShown) {
					hideMask(true);
				}
			}
		}, 3000);

		// After 1 s the mask is hidden only if the page has already finished loading, because
		// hideMask(false) checks mLoadingFinish.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				hideMask(false);
			}
		}, 1000);

		// The "stock" source gets a user agent made only of the brand token, while every other
		// source keeps the default agent with the brand token appended.
		if (from != null && TextUtils.equals("stock", from)) {
			webSettings.setUserAgentString("ydzxAppBRAND=" + Build.BRAND);
		} else {
			String ua = webSettings.getUserAgentString();
			webSettings.setUserAgentString(ua + " WellatroZixunBRAND=" + Build.BRAND);
		}
		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		webSettings.setAllowContentAccess(false);

		// preLoadTvlive and startShowContent run before actionSrc is copied, so the WebViewContext
		// built above keeps the earlier mActionSrc.
		Bundle bundle = getArguments();
		if (bundle != null) {
			mURL = bundle.getString("url");
			mChannelId = bundle.getString("channelid");
			mIsFromNewsFeed = bundle.getBoolean("from_news_feeds", false);
			String actionSrc = bundle.getString("actionSrc");
			preLoadTvlive();
			startShowContent();
			if (!TextUtils.isEmpty(actionSrc)) {
				mActionSrc = actionSrc;
			}
		}

		// showMaskWhenCreate only has an effect if getCoverView has already built the mask.
		if (mShowMaskWhenCreate) {
			showMask();

		}

		// embed is read last. shouldOverrideUrlLoading checks it to keep http(s) navigations
		// inside the view.
		if (getArguments() != null)
			embed = getArguments().getBoolean("embed", false);

		return mRootView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getArguments() != null) {
			// Loads the "url" argument again, with an empty default that loadUrl ignores.
			loadUrl(getArguments().getString("url", ""));
		}
	}

	/**
	 * For URLs containing "app/tvlive", preloads that RePlugin plugin on a worker thread, but only
	 * if it is installed and not yet used.
	 */
	private void preLoadTvlive() {
		if (!TextUtils.isEmpty(mURL) && mURL.contains("app/tvlive")) {
			if (RePlugin.isPluginInstalled("tvlive") && !RePlugin.isPluginUsed("tvlive")) {
				ThreadUtils.exec(new Runnable() {
					@Override
					public void run() {
						RePlugin.preload("tvlive");
					}
				});
			}
		}
	}

	/**
	 * Stops progress updates in onProgressChanged and onPageStarted.
	 */
	public void setHideProgress() {
		this.mHideProgressBar = true;
	}

	@Override
	public View getCoverView() {
		// The mask uses the current group and toolbar height, and starts hidden until showMask
		// runs.
		mask = new WebLoadingAnimate(getContext(), mGroup, toolbarHeight);
		mask.setVisibility(View.GONE);
		return mask;
	}

	private ProgressBar getInternalProgressBar(View rootView) {
		return (ProgressBar) rootView.findViewById(R.id.pb_progressbar);
	}

	/**
	 * A null argument switches back to the internal bar and makes it visible; a non-null one takes
	 * over and hides the internal bar.
	 */
	public void setExternalProgress(ProgressBar externalProgress) {
		if (externalProgress == null) {
			mProgress = mDefaultProgress;
			if (mProgress != null) {
				mProgress.setVisibility(View.VISIBLE);
			}
		} else {
			mProgress = externalProgress;
			if (mDefaultProgress != null) {
				mDefaultProgress.setVisibility(View.GONE);
			}
		}
	}

	public void setActionSrc(String actionSrc) {
		this.mActionSrc = actionSrc;
	}

	private int mSourceType;

	public void setSourceType(int sourceType) {
		this.mSourceType = sourceType;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	/**
	 * Drops requests while mDisableDownload is set, which lasts for 3 s after a redirect. It also
	 * drops URLs for which SchemeUtil.hasAppInstalled is true; every other request goes to
	 * downloadFile.
	 */
	private final DownloadListener mDownloadListener = new DownloadListener() {
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
		                            long contentLength) {
			if (mDisableDownload) {
				Log.w(TAG, "Download request canceled.");
				return;
			}
			if (Log.getLogLevel() == 2) {
				Log.d(TAG, "url = " + url + ", userAgent = " + userAgent + ", contentDisposition ="
						+ ", mimeType = " + contentDisposition + ", contentLength = " + contentLength);
			}
			if (SchemeUtil.hasAppInstalled(url)) {
				return;
			}
			downloadFile(url, mimetype);
		}
	};

	@Override
	public void onPause() {
		if (mWebView != null) {
			mWebView.runJavaScriptAfterPageLoaded(PAUSED_ALL_SOUND);
			mPauseAudio = true;
			if (mAdCard != null && !TextUtils.isEmpty(mAdCard.getHybridContentString())) {
				mWebView.runJavaScriptAfterPageLoaded("javascript:window.adsVisibilityChange && window.adsVisibilityChange(0);void(0);");
			}

			if (mWebView != null) {
				mWebView.onPause();
			}
		}
		mFragmentPause = true;
		super.onPause();
		mReadTime += (System.currentTimeMillis() - mReadStart);
	}

	@Override
	public void onResume() {
		super.onResume();
		mFragmentPause = false;
		if (mWebView != null) {
			if (mPauseAudio) {
				mWebView.runJavaScriptAfterPageLoaded(RESUMED_ALL_SOUND);
				mPauseAudio = false;
				if (mAdCard != null && !TextUtils.isEmpty(mAdCard.getHybridContentString())) {
					mWebView.runJavaScriptAfterPageLoaded("javascript:window.adsVisibilityChange && window.adsVisibilityChange(1);void(0);");
				}
			}

			mWebView.onResume();
		}
		mReadStart = System.currentTimeMillis();
		// A single static slot holds the share listener; the last fragment to resume owns it, and
		// onDestroyView clears it.
		DefaultShareListener.webShareListener = new MyOnWebShareListener(getActivity(), mWebView);
	}

	@Override
	public void onDestroyView() {
		if ("WebGallery".equals(mActionSrc)) {
			runJavaScriptAfterPageLoaded("javascript:container._reportPictureViewEvent(window.wellatro.HB_PictureGalleryViewedNum(),'"
					+ impid + "','" + pageId + "','" + meta + "','" + mDocId + "'," + mSourceType + ",'" + "WebGallery" + "'," + mReadTime + ");void(0);");
		}
		mIsWebViewAvailable = false;
		if (mWebView != null) {
			mWebView.onDestroyView();
		}
		// Releases the wake lock in case fullscreen video was still showing.
		releaseWakeLock();
		super.onDestroyView();
		if (!CommonBusinessModule.getInstance().needShowNetworkWarning()) {
			// The host activity must implement ReportPage, or this cast throws when the
			// network-warning check is false.
			ReportPage reportPage = (ReportPage) getActivity();
			int pageId = reportPage.getPageEnumId();
			ContentValues cv = new ContentValues();
			cv.put("timeElapsed", String.valueOf(mReadTime / 1000));
			ReportProxy.reportReadDoc(getActivity(), "externalDoc");
		}
		DefaultShareListener.webShareListener = null;
	}

	/**
	 * Durations fall back to time elapsed since loading began. Example: loading started at 1000
	 * and now is 4000 with nothing finished, so both durations are 3000 and the finished flag is
	 * false.
	 */
	public WebViewCard.WebPageData getWebPageLoadData() {
		long pageDuration = pageLoadDuration == 0
				? System.currentTimeMillis() - mWebViewContext.startLoadingTime
				: pageLoadDuration;
		long jsDuration = mWebViewContext.jsLoadDuration == 0
				? System.currentTimeMillis() - mWebViewContext.startLoadingTime
				: mWebViewContext.jsLoadDuration;
		return new WebViewCard.WebPageData(pageLoadDuration != 0, jsDuration, pageDuration);
	}

	@Override
	public void onDestroy() {
		hasAsked.clear();
		getActivity().setResult(Activity.RESULT_OK);
		if (mWebView != null) {
			mWebView.onDestroy();
			mWebView = null;
		}
		super.onDestroy();
	}

	public void setNeedReload(boolean reload) {
		if (mWebView != null) {
			mWebView.setNeedReload(reload);
		}
	}

	/**
	 * Blanks the page first. freeMemory is called only for ad cards with playSound equal to 1, and
	 * any exception ends the method quietly.
	 */
	public void clearWebView() {
		if (mWebView != null) {
			try {
				mWebView.loadUrl("about:blank");
				// only ad pages that play sound free the memory
				if (mAdCard == null || mAdCard.getPlaySound() != 1) {
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			try {
				mWebView.freeMemory();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Prefixes that loadUrl matches to start reward-video requests; the first prefix also gets a
	 * userid appended.
	 */
	public static final String REWARD_ZHUANPAN_URL = "http://wheel.example/pan";
	public static final String REWARD_51_URL = "https://rewards.example/app/promotion";

	/**
	 * Chrome client that turns page file inputs into a camera-or-picker chooser and handles
	 * progress, geolocation prompts and fullscreen video.
	 */
	private final WebChromeClient mWebChromeClient = new AdChromeClient(TAG) {

		// Legacy image-only overload. The camera intent is offered as an extra choice next to the
		// GET_CONTENT picker, and the reply arrives in onActivityResult under
		// FILECHOOSER_RESULTCODE.
		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			mUploadMessage = uploadMsg;

			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("image/*");
			Intent chooser = createChooserIntent(createCameraIntent());
			chooser.putExtra(Intent.EXTRA_INTENT, i);

			YdWebViewFragment.this.startActivityForResult(chooser, FILECHOOSER_RESULTCODE);

		}

		// Same flow as the other overloads, but it accepts any MIME type.
		public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
			mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			Intent chooser = createChooserIntent(createCameraIntent());
			chooser.putExtra(Intent.EXTRA_INTENT, i);
			YdWebViewFragment.this.startActivityForResult(chooser, FILECHOOSER_RESULTCODE);

		}

		@Override
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("image/*");

			Intent chooser = createChooserIntent(createCameraIntent());
			chooser.putExtra(Intent.EXTRA_INTENT, i);
			YdWebViewFragment.this.startActivityForResult(chooser, FILECHOOSER_RESULTCODE);
		}

		// Wraps the given intents as initial choices under the camera/gallery title; callers add
		// the main picker intent as EXTRA_INTENT.
		public final Intent createChooserIntent(Intent... intents) {
			Intent chooser = new Intent(Intent.ACTION_CHOOSER);
			chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
			chooser.putExtra(Intent.EXTRA_TITLE, getString(R.string.camera_gallery));
			return chooser;
		}

		// Each call points mCameraFilePath at a new timestamped .jpg under DCIM/browser-photos. Up
		// to API 23 a file URI is passed; later versions use a FileProvider URI with read and
		// write grants.
		public final Intent createCameraIntent() {
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			File cameraDataDir = new File(externalDataDir.getAbsolutePath()
					+ File.separator + "browser-photos");
			cameraDataDir.mkdirs();
			mCameraFilePath = cameraDataDir.getAbsolutePath()
					+ File.separator + System.currentTimeMillis() + ".jpg";
			File file = new File(mCameraFilePath);
			Uri imageUri;
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
				imageUri = Uri.fromFile(file);
			} else {
				imageUri = FileProvider.getUriForFile(getContext()
						, ProviderUtil.getFileProviderName(getContext(), "ImagePickerProvider"), file);
				cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			return cameraIntent;
		}

		// Any chooser still pending gets null first. If no activity can handle the chooser, the
		// callback is dropped and false is returned so the WebView handles the refusal.
		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		@Override
		public boolean onShowFileChooser(WebView webView,
		                                 ValueCallback<Uri[]> filePathCallback,
		                                 WebChromeClient.FileChooserParams fileChooserParams) {
			if (uploadMessage != null) {
				uploadMessage.onReceiveValue(null);
				uploadMessage = null;
			}
			uploadMessage = filePathCallback;
			Intent intent = createChooserIntent(createCameraIntent());
			intent.putExtra(Intent.EXTRA_INTENT, fileChooserParams.createIntent());
			try {
				startActivityForResult(intent, REQUEST_SELECT_FILE);
			} catch (ActivityNotFoundException e) {
				uploadMessage = null;
				ToastUtils.showLong(getActivity(), getString(R.string.filechooser_activity_notfound));
				return false;
			}
			return true;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			if (!mHideProgressBar) {
				mProgress.setProgress(newProgress);
				if (newProgress > 98) {
					mProgress.setVisibility(View.GONE);
				}
			}

		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			if (getActivity() == null) {
				callback.invoke(origin, false, false);
				return;
			}
			SimpleDialog.SimpleListener geoListener = new SimpleDialog.SimpleListener() {
				@Override
				public void onBtnLeftClick(Dialog dialog) {
					callback.invoke(origin, false, false);
					dialog.dismiss();
				}

				@Override
				public void onBtnRightClick(Dialog dialog) {
					callback.invoke(origin, true, false);
					dialog.dismiss();
				}
			};
			new SimpleDialog.SimpleDialogBuilder()
					.setLeftBtnStr("取消")
					.setRightBtnStr("确定")
					.setMessage(String.format("是否允许%s获取您的位置？", origin))
					.setSimpleListener(geoListener)
					.createDialog(getActivity())
					.show();
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			//设置横屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			//获得电源锁，保持屏幕常亮
			acquireWakeLock();
			//隐藏状态栏和导航栏
			SystemBarUtils.hideStatusBarAndNavigationBar(getActivity(), true);
			//隐藏webView
			hindWebView();
			if (mXCustomView != null) {
				callback.onCustomViewHidden();
				return;
			}
			fullViewAddView(view);
			mXCustomView = view;
			mXCustomViewCallback = callback;
			showVideoFullView();

		}

		@Override
		public void onHideCustomView() {
			if (mXCustomView == null)// 不是全屏播放状态
				return;
			//取消横屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			//释放电源锁
			releaseWakeLock();
			//显示状态栏
			SystemBarUtils.showStatusBar(getActivity());
			mXCustomView.setVisibility(View.GONE);
			if (getVideoFullView() != null) {
				getVideoFullView().removeView(mXCustomView);
			}
			mXCustomView = null;
			hindVideoFullView();
			mXCustomViewCallback.onCustomViewHidden();
			//显示webView
			showWebView();
		}

		@Nullable
		@Override
		public View getVideoLoadingProgressView() {
			if (mXProgressVideo == null) {
				mXProgressVideo = YdWebViewFragment.this.getVideoLoadingProgressView();
			}
			return mXProgressVideo;
		}
	};

	/**
	 * Web client that routes navigations, shows a local error page, serves cached ad images and
	 * records page-finish state.
	 */
	private final WebViewClient mWebViewClient = new YdSecureWebViewClient() {
		public SimpleDialog oppInAppOrNotDialog;
		// True while JavaScript timers are paused for the open-in-app dialog, so they are resumed
		// exactly once.
		public boolean mWebViewOnPause;
		public boolean hasFirstPageFinishedEvent;// 首次页面事件标记

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
			Log.e(TAG, "onReceivedSslError...");
			Log.e(TAG, "Error: " + error);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			if (errorCode == -10 || errorCode == -3) {
				return;
			} else {
				showErrorPage(view);
			}
		}

		// 直接加载本地错误页
		public void showErrorPage(WebView webView) {
			if (webView != null) {
				webView.stopLoading();
				webView.clearView();
				webView.loadUrl("file:///android_asset/offline.html");

				Context ctx = getContext();
				if (ctx instanceof HipuWebViewActivity) {
					((HipuWebViewActivity) ctx).setIgnoreGoBack(true);
				}
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (Log.getLogLevel() == 2) {
				Log.d(TAG, "Checking url:" + url);
			}
			if (TextUtils.isEmpty(url)) {
				return true;
			}

			String lowerUrl = url.toLowerCase();
			if (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://")) {
				if (!embed
						&& !mIsFirstLoadUrl
						&& (((getActivity() instanceof NavibarHomeActivity) && pageVisible) || getActivity() instanceof AppPreviewActivity) || getActivity() instanceof StockThirdPartyInfoActivity
						) {
					Log.d(TAG, "launchWebActivity");
					// The link opens in its own activity, and this view drops its load, cache,
					// form data, history and find matches.
					YdWebViewActivity.launchActivity(getActivity(), "", true, url);
					view.stopLoading();
					view.clearCache(true);
					view.clearFormData();
					view.clearHistory();
					view.clearMatches();
					// Blocks downloads started by the abandoned load for PAUSE_DOWNLOAD_DURATION
					// (3 s).
					mDisableDownload = true;
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							mDisableDownload = false;
						}
					}, PAUSE_DOWNLOAD_DURATION);
					return true;
				}
			} else {
				// Non-http schemes are never loaded here. Pay schemes return whatever
				// openAppWithUrl returns, and every other branch returns true.
				if (lowerUrl.startsWith("intent://")) {
					return true;
				} else if (SchemeUtil.isPayScheme(url)) {
					return SchemeUtil.openAppWithUrl(getContext(), url);
				} else if (mFromNewsContent && SchemeUtil.isZhiHuScheme(lowerUrl)) {
					String newUrl = SchemeUtil.appendReturnScheme(lowerUrl, "com.jalrelia.wellatro");
					boolean flag = SchemeUtil.openAppWithUrl(view.getContext(), newUrl);
					if (flag) {
						mDisableDownload = true;
					} else {
						mDisableDownload = false;
					}

					ContentValues contentvalues = new ContentValues();
					contentvalues.put("from", "zhihu");
					new Report.Builder(601).page(34).docId(mDocId).extraParams(contentvalues)
							.actionId(flag ? "OpenApp" : "DownLoad").submit();

					CacheUtil.setLastTimeBeforeToZhihu(System.currentTimeMillis());
					return true;
				} else if (mFromNewsContent && SchemeUtil.isDianPingScheme(lowerUrl)) {
					SchemeUtil.openAppWithUrl(view.getContext(), lowerUrl);
					ContentValues contentvalues = new ContentValues();
					contentvalues.put("app_name", "dazhongdianping");
					new Report.Builder(601).page(34).docId(mDocId).extraParams(contentvalues).submit();
					return true;
				} else if (SchemeUtil.isECommerceScheme(url)
						&& SchemeUtil.hasAppInstalled(url)
						&& pageVisible) {
					openInAppOrNot(url);
					return true;
				} else if (SchemeUtil.isDialScheme(url)) {
					SchemeUtil.openDialWithUrl(getContext(), url);
					return true;
				} else if (SchemeUtil.isHapAppScheme(url)) {
					String appName = SchemeUtil.openHapAppWithUrl(getContext(), url);
					if (!TextUtils.isEmpty(appName)) {
						ContentValues contentvalues = new ContentValues();
						contentvalues.put("app_name", appName);
						new Report.Builder(601).page(34).docId(mDocId).extraParams(contentvalues).submit();
					}
					return true;
				} else if (SchemeUtil.isAiwanScheme(url)) {
					downloadOrOpenAppForAiwan(url);
				}
				// other non-http schemes are never loaded by the WebView
				return true;
			}
			// For URLs flagged by YdWebConstants.isMaoyan at the last loadUrl, a non-empty
			// rewritten URL is loaded in place of the original one.
			if (mIsMaoyan) {
				String urlMaoyan = YdWebConstants.addMerCodeForMaoyanUrl(url);
				if (!TextUtils.isEmpty(urlMaoyan) && null != view) {
					view.loadUrl(urlMaoyan);
					return true;
				}
			}
			return false;
		}

		// Handles only action=GameTaskStart with a non-empty appPackageName. An installed package
		// is opened; otherwise the APK is downloaded from the downLoadUrl parameter.
		public final void downloadOrOpenAppForAiwan(String url) {
			Uri parse = Uri.parse(url);
			String action = parse.getQueryParameter("action");
			if ("GameTaskStart".equals(action)) {
				String appPackageName = parse.getQueryParameter("appPackageName");
				if (!TextUtils.isEmpty(appPackageName)) {
					boolean installed = ScanAppUtil.isPackageInstalled(appPackageName);
					if (installed) {
						SchemeUtil.openAppWithPackage(getContext(), appPackageName);
					} else {
						String downLoadUrl = parse.getQueryParameter("downLoadUrl");
						ApkDownloadUtil.downloadFile(getActivity(), downLoadUrl, 2);
					}
				}
			}
		}

		/**
		 * 首次打开app跳转逻辑处理
		 *
		 * @param url scheme url
		 */
		public final void openInAppOrNot(@NonNull final String url) {
			if (schemeWithDownload(url)) {
				try {
					mWebView.pauseTimers();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					mWebViewOnPause = true;
				}
			}

			Uri uri = Uri.parse(url);
			final String appName = SchemeUtil.getAppName(uri.getScheme());
			SimpleDialog.SimpleListener simpleListener = new SimpleDialog.SimpleListener() {
				@Override
				public void onBtnLeftClick(Dialog dialog) {
					dialog.dismiss();
				}

				@Override
				public void onBtnRightClick(Dialog dialog) {
					HashMap<String, String> values = new HashMap<>();
					boolean flag = SchemeUtil.openAppWithUrl(getContext(), url);
					if (flag) {
						values.put("status", "h5_app_install_yes");
					} else {
						CustomizedToastUtil.showPrompt("抱歉，" + appName + "客户端打开失败", false);
						values.put("status", "h5_app_install_no");
					}
					values.put("btn", "ok");
					ReportProxy.logEvent(null, "H5OpenApp", values);
					dialog.dismiss();
				}
			};
			String message = String.format("是否用%s客户端打开？", appName);
			if ((oppInAppOrNotDialog != null && oppInAppOrNotDialog.isShowing())
					|| (hasAsked.contains(url) && !schemeOnButton(url))) { // dialog正在展示或已询问过
				if (mWebViewOnPause) {
					try {
						mWebView.resumeTimers();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						mWebViewOnPause = false;
					}
				}
			} else {
				oppInAppOrNotDialog = new SimpleDialog.SimpleDialogBuilder()
						.setLeftBtnStr("取消")
						.setRightBtnStr("确定")
						.setMessage(message)
						.setSimpleListener(simpleListener)
						.createDialog(getActivity());
				oppInAppOrNotDialog.show();
				// Timers resume on any dismissal, whether by either button or by cancel.
				oppInAppOrNotDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						if (mWebViewOnPause) {
							try {
								mWebView.resumeTimers();
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								mWebViewOnPause = false;
							}
						}
					}
				});
				// Recorded after showing, so the next call for the same URL is skipped unless
				// schemeOnButton matches.
				hasAsked.add(url);
			}
		}

		// serves locally cached hybrid ad images
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			// The parent client's response wins; only when it gives none is a locally cached
			// hybrid ad image looked up.
			WebResourceResponse response = super.shouldInterceptRequest(view, url);
			if (response != null) {
				return response;
			}
			String pathname = AdImageDownloadUtil.getHybridAdImageFilePath(url);
			if (AdImageDownloadUtil.imageInLocalPathIsValid(pathname)) {
				File imageFile = new File(pathname);
				FileInputStream fis;
				String suffix;
				try {
					fis = new FileInputStream(imageFile);
					suffix = FileUtil.getFileType(pathname);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				// Without a detected file type there is no MIME type, so the request falls through
				// to the network.
				if (TextUtils.isEmpty(suffix)) {
					return null;
				}
				// The stream is handed to the WebView, which reads from it; the MIME type is built
				// as "image/" plus the detected suffix.
				return new WebResourceResponse("image/" + suffix, "", fis);
			}
			return null;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			mPageStartTime = System.currentTimeMillis();
			LogUtils.v(TAG, "onPageStarted: " + url);

			if (!mHideProgressBar) {
				mProgress.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPageFinished(final WebView view, String url) {
			LogUtils.v(TAG, "onPageFinished: " + url + " ,title:" + view.getTitle());

			FragmentActivity activity = getActivity();
			if (activity instanceof YdWebViewActivity) {
				((YdWebViewActivity) activity).setWebViewTitle(view.getTitle());
			}

			hasFirstPageFinishedEvent = true;
			pageLoadDuration = System.currentTimeMillis() - mPageStartTime;
			mLoadingFinish = true;

			// The first finished page of an ad reports its load time, and its URL becomes the
			// landing page that canGoBack will not go back past.
			if (mIsFirstLoadUrl && mAdCard != null) {
				AdvertisementUtil.reportPageLoadDuration(mAdCard, String.valueOf(pageLoadDuration));
				if (TextUtils.isEmpty(mLandingPageUrl)) {
					mLandingPageUrl = url;
				}
			}

			// mIsFirstLoadUrl is cleared only after a page start was seen, so
			// shouldOverrideUrlLoading redirects later http(s) links instead of the first one.
			if (mPageStartTime > 0) {
				mIsFirstLoadUrl = false;
			}

			// Finishes taking 500 ms or less are not reported as landing-page events, and neither
			// are empty or about:blank URLs.
			if (pageLoadDuration > 500) {
				if (LogUtils.isDebug()) {
					LogUtils.d(TAG, System.currentTimeMillis() - mStartTime + "ms loaded page:" + url);
				}
				if (mAdCard != null && !TextUtils.isEmpty(url) && !"about:blank".equals(url)) {
					AdvertisementUtil.reportLandingPageEvent(mAdCard, mCid, url);
				}
			}

			// This game-list URL also sets the landing page when none has been recorded yet.
			if (url.startsWith("http://games-partner.example/GameList/GameAllList")) {
				if (TextUtils.isEmpty(mLandingPageUrl)) {
					mLandingPageUrl = url;
				}
			}

			if (mPageLoadedListener != null) {
				mPageLoadedListener.onPageLoadFinished();
			}

			if (!mPageFirstLoad) {
				mPageFirstLoad = true;
				mPageURL = url;
			}
			if (mWebView != null) {
				mWebView.onPageLoadFinished();
				mWebView.setUrlStr(url);
			}

			if (mAdCard != null) {
				// close the container when history navigation would leave the first page
				String wellatroMsg = "!function(){if('undefined'!=typeof container){var a=window.history.go,b=window.history.back,c=window.location.href;window.history.go=function(b){window.location.href==c&&container.close(),a.apply(window.history,[b])},window.history.back=function(){window.location.href==c&&container.close(),b.apply(window.history,[])}}}();void(0);";
				view.loadUrl("javascript:" + wellatroMsg);
			}

			// Third-party scripts are injected only for sites the third-party manager does not
			// count as internal; injectJavaScript itself skips ad pages.
			if (!WebAppManager.getInstance().getThirdPartyManager().isInternalSite(mWebViewContext)) {
				injectJavaScript();
			}
		}

	};
	private View mXCustomView;
	private WebChromeClient.CustomViewCallback mXCustomViewCallback;
	private WebFullscreenContainer videoFullView;
	private View mXProgressVideo;

	private void resetProgress() {
		mProgress.setVisibility(View.VISIBLE);
		mProgress.setProgress(5);
	}

	@Nullable
	public WebView getWebView() {
		// Null after onDestroyView even though the view object is kept until onDestroy.
		return mIsWebViewAvailable ? mWebView : null;
	}

	private ValueCallback<Uri> mUploadMessage;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (requestCode != REQUEST_SELECT_FILE || uploadMessage == null) {
				super.onActivityResult(requestCode, resultCode, intent);
				return;
			}
			Uri[] results = null;
			if (resultCode == Activity.RESULT_OK) {
				if (intent != null) {
					results = WebChromeClient.FileChooserParams.parseResult(
							resultCode, intent);
				} else {
					if (mCameraFilePath != null)
						results = new Uri[]{Uri.parse("file://" + mCameraFilePath)};
				}
			}

			uploadMessage.onReceiveValue(results);
			uploadMessage = null;
		} else {
			// The pre-Lollipop path returns without answering when no legacy callback is waiting.
			if (requestCode != FILECHOOSER_RESULTCODE) {
				return;
			}
			if (mUploadMessage == null) {
				return;
			}
			Uri result = null;

			if (intent != null && resultCode == Activity.RESULT_OK) {
				result = intent.getData();
			}

			// A camera capture returns no intent, so the file at mCameraFilePath is used if it
			// exists, and a media scan is requested so it shows up in the gallery.
			if (result == null && intent == null && resultCode == Activity.RESULT_OK && mCameraFilePath != null) {
				File cameraFile = new File(mCameraFilePath);
				if (cameraFile.exists()) {
					result = Uri.fromFile(cameraFile);
					// Scan for the new image
					getActivity().sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
				}
			}

			// Content URIs are turned into file URIs, and a failed lookup delivers null to the
			// page.
			result = convertToFilePath(getActivity(), result);

			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		}
	}

	@Nullable
	private Uri convertToFilePath(@NonNull Activity activity, @Nullable Uri uri) {
		if (uri == null) return null;

		// a content:// uri is converted to a file:// uri of its data path
		boolean isContentUri = uri.toString().startsWith("content://");
		if (!isContentUri) {
			return uri;
		}

		String[] projection = {MediaStore.Images.Media.DATA};

		Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
		if (cursor == null) {
			return null;
		}
		int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
		if (columnIndex == -1) {
			return null;
		}

		Uri result = null;
		if (cursor.moveToFirst()) {
			try {
				result = Uri.parse("file://" + cursor.getString(columnIndex));
			} catch (Exception e) {
			}
			cursor.close();
		}
		return result;
	}

	/**
	 * Returns at once if the host activity is finishing. Plain pages use DownloadUtil and remember
	 * the download id in CacheUtil.
	 */
	private void downloadFile(String url, String mimetype) {
		if (ContextUtil.isActivityFinish(getContext())) {
			return;
		}

		String desc = getContext().getResources().getString(R.string.download_default_description);
		if (mAdCard == null) {
			DownloadUtil.downloadFile(getContext(), url, mimetype, true, new DownloadUtil.OnDownloadListener() {
				@Override
				public void onDownload(long downLoadId) {
					CacheUtil.addDownloadId(downLoadId);
				}
			}, desc);
		} else {
			// For ads the card's actionUrl takes the URL actually downloaded, ad type 0 reports a
			// click, and the ad download utility takes over.
			if (!TextUtils.equals(url, mAdCard.actionUrl)) {
				mAdCard.actionUrl = url;
			}
			if (ThirdAdData.getAdType(mAdCard) == 0) {
				AdvertisementUtil.reportClickEvent(mAdCard, true, null, true, null, null);
			}
			AdDownloadUtil.downloadAd(getActivity(), mAdCard, 2, null);
			Log.d(TAG, "Start download " + mAdCard.actionUrl);
		}
	}

	/**
	 * For the two listed schemes the open-in-app dialog is shown on every tap, even if the URL was
	 * already asked about.
	 */
	boolean schemeOnButton(String url) {
		String scheme = Uri.parse(url).getScheme();
		switch (scheme) {
			case "openapp.jdmobile":
			case "suning":
				return true;
		}
		return false;
	}

	/**
	 * For the three listed schemes page timers are paused while the open-in-app dialog is up.
	 */
	boolean schemeWithDownload(String url) {
		String scheme = Uri.parse(url).getScheme();
		switch (scheme) {
			case "openapp.jdmobile":
			case "suning":
			case "yhd":
				return true;
		}
		return false;
	}

	@Nullable
	String mLandingPageUrl;
	/*
	 * true: 首次进入WebView， false: 在WebView内的跳转
	 */
	boolean mIsFirstLoadUrl = true;

	/**
	 * Needs onCreateView to have run, because mWebViewContext is used without a null check. For
	 * hybrid ads a reload goes back to mPageURL and ad data is pushed 300 ms later, giving the
	 * page time to define setAdInfo.
	 */
	public void setAdCid(AdvertisementCard adCard, long cid) {
		mAdCard = adCard;
		mCid = cid;

		if (mWebView != null && mAdCard != null
				&& !TextUtils.isEmpty(mAdCard.getHybridContentString())) {
			mWebView.setIsHybridAdPage(true);
			mWebView.setReloadUrlListener(new YdContentWebView.ReloadUrlListener() {
				@Override
				public void onWebContentSizeChange() {
				}

				@Override
				public boolean reloadUrl() {
					mWebView.loadUrl(mPageURL);
					ThreadUtils.postDelayed2UI(new Runnable() {
						@Override
						public void run() {
							setHybridAdInfo();
						}
					}, 300);
					return true;
				}
			});
		}
		mWebViewContext.setAdCard(mAdCard);
		initDownloadInfo();
	}

	private void fakeAppInfo() {
		if (mAdCard == null) {
			return;
		}
		try {
			JSONObject appInfo = new JSONObject();
			JSONArray urls = new JSONArray();
			JSONObject locationPermission = new JSONObject();
			locationPermission.put("permission_name", "地理位置");
			locationPermission.put("permission_desc", "示例路100号");
			urls.put(0, locationPermission);

			JSONObject networkPermission = new JSONObject();
			networkPermission.put("permission_name", "网络信息");
			networkPermission.put("permission_desc", "wifi");
			urls.put(1, networkPermission);

			appInfo.put("app_name", "示例应用")
					.put("version_name", "6.2.1.0")
					.put("developer_name", "示例开发者")
					.put("privacy_policy_url", "http://www.baidu.com")
					.put("permissions", urls);
			mAdCard.supportAppInfo = true;
			mAdCard.appInfo = appInfo.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the bottom app-info bar only when parseInfo finds app info. The info row opens
	 * AdAppInfoActivity with the card, and the privacy row opens its URL in HipuWebViewActivity.
	 */
	private void initDownloadInfo() {
		final AdvertisementCard.AppInfo appInfo = AdvertisementCard.parseInfo(mAdCard);
		if (appInfo == null) {
			return;
		}
		mRootView.findViewById(R.id.ad_bottom_bar).setVisibility(View.VISIBLE);
		TextView textView = (TextView) mRootView.findViewById(R.id.developer_name_tv);
		textView.setText(String.format("开发者：%s", appInfo.developerName));
		textView = (TextView) mRootView.findViewById(R.id.app_name_tv);
		textView.setText(String.format("应用名称：%s", appInfo.appName));
		textView = (TextView) mRootView.findViewById(R.id.version_tv);
		textView.setText(String.format("版本号：%s", appInfo.version));
		mRootView.findViewById(R.id.info_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), AdAppInfoActivity.class);
				intent.putExtra("ad_card", mAdCard);
				startActivity(intent);
			}
		});

		mRootView.findViewById(R.id.privacy_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getActivity())
						.url(appInfo.privacyUrl)
						.build());
			}
		});
	}

	/**
	 * Applies only to hybrid ad cards. When offline the page's networkErr hook runs instead; a
	 * null ad JSON yields a setAdInfo() call with no argument.
	 */
	private void setHybridAdInfo() {
		if (mWebView != null && mAdCard != null
				&& !TextUtils.isEmpty(mAdCard.getHybridContentString())) {
			if (!NetworkUtil.isNetworkAvailable()) {
				mWebView.runJavaScriptAfterPageLoaded("javascript:window.networkErr && window.networkErr();void(0);");
				return;
			}
			String insertScript = "javascript:window.setAdInfo && window.setAdInfo(";
			insertScript += mAdCard.toHybridAdJSON() == null ? "" : mAdCard.toHybridAdJSON().toString();
			insertScript += ");void(0);";
			mWebView.runJavaScriptAfterPageLoaded(insertScript);
		}
	}

	/**
	 * Also re-evaluates the app-info bar, which needs mRootView when the card yields info.
	 */
	public void setCard(Card card) {
		this.mCard = card;
		if (mWebViewContext != null) {
			mWebViewContext.setCard(card);
		}
		initDownloadInfo();
	}

	public void setMediaPlaybackRequiresUserGesture(boolean check) {
		// The setter exists from API 17, so older versions keep the default.
		if (mWebView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			mWebView.getSettings().setMediaPlaybackRequiresUserGesture(check);
		}
	}

	public void setUserAgent(String from) {
		this.from = from;
	}

	private void callbackJavaScript(final String script) {
		try {
			this.mWebView.loadUrl("javascript:window." + script + ";void(0)");
		} catch (Exception e) {
			Log.e(TAG, "javascript error.");
		}
	}

	/**
	 * Stored locally for reports and forwarded to WebViewContext once it exists.
	 */
	public void setDocInfo(String docId, String meta, String impid) {
		this.mDocId = docId;
		this.meta = meta;
		this.impid = impid;
		if (mWebViewContext != null) {
			mWebViewContext.setDocInfo(docId, meta, impid);
		}
	}

	public boolean mFromNewsContent;

	public void setFromNewsContent(boolean fromNewsContent) {
		this.mFromNewsContent = fromNewsContent;
	}

	/**
	 * Asks the page for its share fields; the result comes back through the _onData bridge call.
	 */
	public void onAdShareClick() {
		if (mWebView != null) {
			mWebView.runJavaScriptAfterPageLoaded(GET_SHARE_INFO_SCRIPT);
		}
	}

	public void downloadAdShareImage() {
		if (mWebView != null) {
			mWebView.runJavaScriptAfterPageLoaded(LOAD_AD_SHARE_IMAGE);
		}
	}

	/**
	 * Closes any loading dialog so it does not outlive the visible screen.
	 */
	@Override
	public void onStop() {
		super.onStop();
		dismissLoadingDialog();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		pageVisible = isVisibleToUser;
		startShowContent();
	}

	/**
	 * Forwarded to the mask if it already exists, so it shows the new group.
	 */
	public void setGroup(Group group) {
		mGroup = group;
		if (mask != null) {
			mask.setGroup(group);
		}
	}

	@Override
	public void refreshData(boolean needRedraw) {
		if (needRedraw) {
			if (!mIsAndroid4_4) {
				loadUrl(mURL);
			} else if (pageVisible) {
				loadUrl(mURL);
			}
		} else {
			startShowContent();
		}
	}

	/**
	 * Loads once, after onCreateView. On KITKAT and older it keeps waiting until the page is
	 * visible, and the flag stays set so a later call can load.
	 */
	public void startShowContent() {
		if (!mIsFirstLoadContent) {
			return;
		}
		if (!isCreated) {
			return;
		}

		if (!mIsAndroid4_4) {
			loadUrl(mURL);
			mIsFirstLoadContent = false;
		} else if (pageVisible) {
			loadUrl(mURL);
			mIsFirstLoadContent = false;
		}
	}

	public String getCurrentChannelId() {
		return mChannelId;
	}

	private int mTotalContentHeight;

	@Override
	public void onWebviewVerticalScroll(int diffVertical, int heightPixels, int height) {
		mTotalContentHeight = height;

		int currentHeight = diffVertical + heightPixels;
		if (currentHeight > mMaxReadHeight && currentHeight <= height + 1) { // + 1 是因为在滑动到最后一个像素时，currentHeight和height之间有1个像素的误差
			mMaxReadHeight = currentHeight;
		}
	}

	public void showWebView() {
		mWebView.setVisibility(View.VISIBLE);
	}

	public void hindWebView() {
		mWebView.setVisibility(View.INVISIBLE);
	}

	/**
	 * The activity's decor view must be a FrameLayout. Each call creates a new fullscreen
	 * container on top of it.
	 */
	public void fullViewAddView(View view) {
		FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
		videoFullView = new WebFullscreenContainer(getContext());
		videoFullView.addView(view);
		decor.addView(videoFullView);
	}

	public void showVideoFullView() {
		videoFullView.setVisibility(View.VISIBLE);
	}

	public void hindVideoFullView() {
		videoFullView.setVisibility(View.GONE);
	}

	/**
	 * Takes any ActivityInfo orientation constant, despite the parameter name.
	 */
	public void setRequestedOrientation(int portrait) {
		getActivity().setRequestedOrientation(portrait);
	}

	public FrameLayout getVideoFullView() {
		return videoFullView;
	}

	public View getVideoLoadingProgressView() {
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		return layoutInflater.inflate(R.layout.video_loading_progress, null);
	}

	/**
	 * The lock is created once, with the "VideoLive" tag, to keep the screen bright during
	 * fullscreen video, and each call acquires it with no timeout. A creation failure is
	 * swallowed, leaving nothing to acquire.
	 */
	public void acquireWakeLock() {
		if (null == mWakeLock) {
			try {
				PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
				mWakeLock = pm.newWakeLock((PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE), "VideoLive");
			} catch (Exception e) {
			}

		}
		if (mWakeLock != null) {
			mWakeLock.acquire();
		}
	}

	/**
	 * Safe to call repeatedly. The reference is dropped after release, so the next acquire creates
	 * a new lock.
	 */
	public void releaseWakeLock() {
		if (mWakeLock == null) { // It's possible that this method is called more than once.
			return;
		}
		if (mWakeLock.isHeld()) {
			try {
				mWakeLock.release();
			} catch (Throwable th) {
			}
		}
		mWakeLock = null;
	}

	private SimpleLoadingDialog mLoadingDialog;
	/**
	 * Set for PAUSE_DOWNLOAD_DURATION after a redirect, or by a successful app open from a
	 * news-content link. While set, mDownloadListener ignores requests.
	 */
	boolean mDisableDownload;

	private void showLoadingDialog() {
		dismissLoadingDialog();
		mLoadingDialog = new SimpleLoadingDialog(getActivity(), R.style.Theme_Light_SimpleDialog);
		mLoadingDialog.show();
	}

	private void dismissLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}

	/**
	 * Called from onPageFinished after timing and landing-page state are updated.
	 */
	public void setPageLoadListener(PageLoadListener listener) {
		mPageLoadedListener = listener;
	}

	/**
	 * Called by loadUrl with the converted URL, before the WebView starts loading.
	 */
	public void setPagePreloadListner(PagePreloadListener listner) {
		mPagePreloadListerner = listner;
	}

	/**
	 * Skips ad pages. Each of the two third-party scripts is loaded only when non-empty, and
	 * failures are logged.
	 */
	void injectJavaScript() {
		if (mAdCard != null || mWebView == null) {
			return;
		}
		try {
			String script = WebAppManager.getInstance().getThirdPartyManager().getInjectScript();
			if (!TextUtils.isEmpty(script)) {
				mWebView.loadUrl(script);
			}
			script = WebAppManager.getInstance().getThirdPartyManager().getInjectExternalScript();
			if (!TextUtils.isEmpty(script)) {
				mWebView.loadUrl(script);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public interface PagePreloadListener {
		void onPagePreload(String url);
	}

	public interface PageLoadListener {
		void onPageLoadFinished();
	}

	/**
	 * Reports share results to the page as HB_ShareComplete(type, status). Weak references keep
	 * the static listener slot from holding the activity or view.
	 */
	public static class MyOnWebShareListener implements OnWebShareListener {
		public final WeakReference<Activity> activityRef;
		public final WeakReference<WebView> webRef;

		public MyOnWebShareListener(Activity activity, WebView webView) {
			this.activityRef = new WeakReference<Activity>(activity);
			this.webRef = new WeakReference<WebView>(webView);
		}

		@Override
		public void onSuccess(YdSocialMedia medium) {
			String script = "javascript:window.wellatro.HB_ShareComplete(" + getType(medium) + ",'success')";
			exe(script);
		}

		@Override
		public void onFail(YdSocialMedia medium) {
			String script = "javascript:window.wellatro.HB_ShareComplete(" + getType(medium) + ",'failed')";
			exe(script);
		}

		@Override
		public void onCancel(YdSocialMedia medium) {
			String script = "javascript:window.wellatro.HB_ShareComplete(" + getType(medium) + ",'cancel')";
			exe(script);
		}

		/**
		 * Clears the global slot when the activity is gone, or when another of this app's
		 * activities other than the share editor is on top. The script does not run in either
		 * case.
		 */
		public final void exe(final String script) {
			Activity c = activityRef.get();
			Activity topActivity = AppStateObservable.getInstance().getTopActivity();
			if (c == null) {
				DefaultShareListener.webShareListener = null;
				return;
			}

			if (topActivity != null &&
					topActivity != c &&
					topActivity.getClass().getName().startsWith("com.wellatro")
					&& !topActivity.getClass().getName().equals(WeiboEditActivity.class.getName())) {
				DefaultShareListener.webShareListener = null;
				return;
			}

			WebView webView = webRef.get();
			if (webView == null) {
				return;
			}

			if (!TextUtils.isEmpty(script)) {
				try {
					webView.loadUrl(script);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * Numeric codes the page expects: 0 to 7 for the listed media, and 8 for null or any other
		 * medium.
		 */
		public static int getType(YdSocialMedia medium) {
			int type = 8;
			if (null == medium)
				return type;
			switch (medium) {
				case SINA_WEIBO:
					type = 0;
					break;
				case WEIXIN:
					type = 1;
					break;
				case PENGYOUQUAN:
					type = 2;
					break;
				case QQ:
					type = 3;
					break;
				case QZONE:
					type = 4;
					break;
				case DINGDING:
					type = 5;
					break;
				case MAIL:
					type = 6;
					break;
				case SMS:
					type = 7;
					break;
				default:
					type = 8;
					break;
			}
			return type;
		}
	}

	public void setBackgroundImage(String url) {
	}

	public void setPageMovingStatus(int pageMovingStatus) {
	}

	public void setToolbarTitle(String text) {
	}

	private int toolbarHeight;

	/**
	 * Posted to the UI thread so it can be called from any thread; the page receives {status:'in'}
	 * or {status:'out'}.
	 */
	public void viewPagerSlide(final boolean slideOut) {
		LogUtils.i(TAG, "viewPagerSlide");
		ThreadUtils.post2UI(new Runnable() {
			@Override
			public void run() {
				String insertScript = "javascript:window.wellatro.channelSlide({status:'";
				insertScript += (slideOut ? SLIDE_OUT : SLIDE_IN) + "'});void(0);";
				if (mWebView != null) {
					try {
						mWebView.loadUrl(insertScript);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	public void onVisibleToUser() {
		super.onVisibleToUser();
		if (TextUtils.isEmpty(mURL)) {
			return;
		}
		if (mURL.contains("notifyRefresh")) {
			String isNotifyRefresh = getUrlParamValue(mURL, "notifyRefresh");
			if (TextUtils.equals(isNotifyRefresh, "true") && !mFragmentPause) {
				runJavaScriptAfterPageLoaded("javascript:window.wellatro.onRefreshTaskData()");
			}
		}
	}

	/**
	 * An "&" is appended so the last parameter also ends in "&". Example:
	 * "…?a=1&notifyRefresh=true" matches "&notifyRefresh=true&" and yields "true". Only
	 * alphanumeric values match, and a missing key gives null.
	 */
	private String getUrlParamValue(String url, String key) {
		String value = null;
		url = url + "&";
		Pattern pattern = Pattern.compile("(\\?|&){1}#{0,1}" + key + "=[a-zA-Z0-9]*(&{1})");
		Matcher matcher = pattern.matcher(url);
		if (matcher.find()) {
			String temp = matcher.group(0);
			String[] tempStr = temp.split("=");
			value = tempStr[1].replace("&", "");
		}
		return value;
	}

	/**
	 * A URL starting with one of the reward prefixes starts a reward-video request flagged for
	 * caching, with type 0 or 1 matching the prefix.
	 */
	private void preProcessForRewardUrl(String url) {
		if (url.startsWith(REWARD_ZHUANPAN_URL)) {
			TouTiaoRewardVideoAdDataManager.getInstance().requestTouTiaoAd(true, 0);
		} else if (url.startsWith(REWARD_51_URL)) {
			TouTiaoRewardVideoAdDataManager.getInstance().requestTouTiaoAd(true, 1);
		}
	}

	/**
	 * For the first reward URL, a logged-in (non-guest) account adds a userid query parameter. The
	 * active account must be non-null here.
	 */
	private String convertUrl(String url) {
		String newUrl = url;
		if (newUrl != null && newUrl.startsWith(REWARD_ZHUANPAN_URL)) {
			HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
			if (!account.isGuestAccount()) {
				newUrl = Uri.parse(newUrl).buildUpon().appendQueryParameter("userid", String.valueOf(account.userid)).build().toString();
			}
		}
		return newUrl;
	}

	/**
	 * Order: rewrite, start reward requests, tell the preload listener, load, then push hybrid ad
	 * info. mIsMaoyan is set last, so it affects navigations after this load.
	 */
	public void loadUrl(String url) {
		if (TextUtils.isEmpty(url)) return;

		url = convertUrl(url);
		preProcessForRewardUrl(url);
		if (mPagePreloadListerner != null) {
			mPagePreloadListerner.onPagePreload(url);
		}
		if (mWebView != null) {
			mWebView.loadUrl(url);
			// Pages on this path get a fixed 100 percent text zoom whatever the system font size.
			if (url.contains("mobile.example/mp/discover")) {
				mWebView.getSettings().setTextZoom(100);
			}
		}
		setHybridAdInfo();
		mIsMaoyan = YdWebConstants.isMaoyan(url);
	}

	public void runJavaScriptAfterPageLoaded(String js) {
		if (mWebView != null) {
			mWebView.runJavaScriptAfterPageLoaded(js);
		}
	}

	/**
	 * Wraps the script as a javascript: URL ending in void(0) so the page is not replaced by a
	 * result value; empty input is ignored.
	 */
	public void runJavaScript(String js) {
		if (TextUtils.isEmpty(js)) {
			return;
		}
		String url = "javascript:" + js + ";void(0);";
		if (Log.getLogLevel() <= 2) {
			Log.d(TAG, "Run script = " + url);
		}
		if (mWebView != null) {
			mWebView.loadUrl(url);
		}
	}

	boolean mIsMaoyan = false;
	boolean embed = false;

	public void allowNightModeSwitch(boolean allow) {
		mAllowNightModeSwitch = allow;
	}

	/**
	 * For an ad, back is blocked until a landing page is known and while the landing page is
	 * showing, so the user cannot leave the ad's first page.
	 */
	public boolean canGoBack() {
		boolean isOnLandingPage = false;
		boolean canGoBack = true;
		if (mAdCard != null && (TextUtils.isEmpty(mLandingPageUrl)
				/* 当前加载的url是落地页 */
				|| (mWebView != null && TextUtils.equals(mLandingPageUrl, mWebView.getUrl())))) {
			isOnLandingPage = true;
		}

		if (mWebView == null || !mWebView.canGoBack()) {
			canGoBack = false;
		}
		return canGoBack && !isOnLandingPage;
	}

	public void reload() {
		if (mWebView != null) {
			mWebView.reload();
		}

	}

	public void goBack() {
		if (mWebView != null && canGoBack()) {
			mWebView.goBack();
		}
	}

	public void goForward() {
		if (mWebView != null && mWebView.canGoForward()) {
			mWebView.goForward();
		}
	}

	public boolean canGoForward() {
		if (mWebView == null) {
			return false;
		}
		return mWebView.canGoForward();
	}

	public void startToRecord() {
	}

	private final static long PAUSE_DOWNLOAD_DURATION = 3000;

	private long mReadTime;
	private long mReadStart;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(final IBaseEvent event) {
		if (event instanceof ChannelGroupCreateEvent) {
			ChannelGroupCreateEvent evt = (ChannelGroupCreateEvent) event;
			String channelId = evt.getChnId();
			if (TextUtils.isEmpty(channelId)) {
				return;
			}

			StringBuilder insertScript = new StringBuilder();
			insertScript.append("javascript:window.appGroupInstallCallback({");

			insertScript.append("status:");
			if (evt.mbCreateSuccess) {
				insertScript.append("\'success\', id:\'");
			} else {
				insertScript.append("\'failed\', id:\'");
			}
			insertScript.append(channelId);

			insertScript.append("\', index:");

			int count = GlobalDataCache.getInstance().getDefaultUserData().getUserGroupsCount();
			insertScript.append(Math.min(count, 2));
			insertScript.append(", count:");
			insertScript.append(count);

			insertScript.append("});void(0);");
			String insert = insertScript.toString();

			if (mWebView != null) {
				try {
					mWebView.loadUrl(insert);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (event instanceof ChannelBookedEvent) {
			ChannelBookedEvent evt = (ChannelBookedEvent) event;
			String channelId = evt.getChnId();
			if (TextUtils.isEmpty(channelId)) {
				return;
			}

			// Booked maps to status 1 and unbooked to 3 in the page protocol.
			int status = evt.isBooked() ? 1 : 3;
			StringBuilder sb = new StringBuilder();
			sb.append("javascript:window.wellatro.subChannelCallback({");
			sb.append("status:").append(String.valueOf(status) + ",");
			sb.append("id:\'").append(channelId).append("\'");
			sb.append("});void(0);");
			String url = sb.toString();

			if (mWebView != null) {
				try {
					mWebView.loadUrl(url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (event instanceof BindWechatInfoFinishEvent) {
			runJavaScriptAfterPageLoaded("javascript:window.wellatro.getWeChatUserInfoCompletion("
					+ ((BindWechatInfoFinishEvent) event).getInfo() + ")");
		} else if (event instanceof UpdateCustomContentEvent) {
			runJavaScriptAfterPageLoaded("javascript:window.wellatro.onOpenCustomContentSuccess();");
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		EventBus.getDefault().register(this);

		mNightReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getActivity(), new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (!mAllowNightModeSwitch) {
					return;
				}

				toggleNightMode();
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(TouTiaoRewardAdEvent event) {
		TouTiaoRewardVideoAdDataManager touTiaoAdManager = TouTiaoRewardVideoAdDataManager.getInstance();
		boolean isForCache = touTiaoAdManager.isForCacheRequest();
		int type = event.mType;
		switch (event.mCode) {
			case 0: // load failed
				if (!isForCache) {
					onRewardVideoFinish("LOAD_ERROR");
				}
				break;
			case 1: // load success
				LogUtils.d(TAG, "reward video load success, isForCache: " + isForCache);
				if (!isForCache) {
					showRewardVideo(touTiaoAdManager, type);
				}
				break;
			case 2: // video error
				onRewardVideoFinish("VIDEO_ERROR");
				break;
			case 3: // reward error
				LogUtils.i(TAG, "REWARD_ERROR");
				onRewardVideoFinish("REWARD_ERROR");
				break;
			case 4: // reward success
				LogUtils.i(TAG, "REWARD_SUCCESS");
				onRewardVideoFinish("REWARD_SUCCESS");
				break;
			case 5: // show the cached video or request one
				if (touTiaoAdManager.getRewardVideoAd() != null) {
					showRewardVideo(touTiaoAdManager, type);
				} else {
					touTiaoAdManager.requestTouTiaoAd(false, type);
				}
				break;
			case 6: // closed
				onRewardVideoFinish("REWARD_CLOSE");
				break;
		}
	}

	/**
	 * Goes through loadUrl, so the javascript: URL also reaches the preload listener and triggers
	 * setHybridAdInfo.
	 */
	private void onRewardVideoFinish(String errCode) {
		loadUrl("javascript:window.wellatro && window.wellatro.onVideoFinish('" + errCode + "');void(0);");
	}

	/**
	 * After showing a video, another one is requested for the cache so the next play needs no
	 * wait.
	 */
	private void showRewardVideo(TouTiaoRewardVideoAdDataManager touTiaoAdManager, int type) {
		if (NewNetworkUtil.isNetworkAvailable()) {
			touTiaoAdManager.getRewardVideoAd().showRewardVideoAd(getActivity());
			touTiaoAdManager.requestTouTiaoAd(true, type);
		} else {
			onRewardVideoFinish("NETWORK_UNAVAILABLE");
			LogUtils.d(TAG, "play reward video: network unavailable");
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(JiLiTaskListener event) {
		if (event.isWebTask) {
			runJavaScriptAfterPageLoaded("javascript:window.wellatro.onNoticeAdsTimeRange("
					+ event.taskResult.toString() + ");void(0);");
		}
	}

	private void modifyNightModeParaInUrl() {
		if (TextUtils.isEmpty(mLandingPageUrl)) {
			return;
		}
		boolean isNightMode = NightModeConfig.getInstance().getNightMode();
		if (isNightMode) {
			if (mLandingPageUrl.lastIndexOf("night=1") != -1) {
				return;
			}
			if (mLandingPageUrl.lastIndexOf('?') != -1) {
				mLandingPageUrl += "&night=1";
			} else {
				mLandingPageUrl += "?night=1";
			}
		} else {
			mLandingPageUrl = mLandingPageUrl.replace("&night=1", "");
			mLandingPageUrl = mLandingPageUrl.replace("?night=1", "");
		}
		if (mLandingPageUrl.lastIndexOf('?') != -1) {
			mLandingPageUrl += ("&theme_type=" + SkinLoaderProvider.getInstance().getSkinThemeTypeForH5());
		} else {
			mLandingPageUrl += ("?theme_type=" + SkinLoaderProvider.getInstance().getSkinThemeTypeForH5());
		}
	}

	/**
	 * The rewritten landing URL is not what gets reloaded; the view reloads its own opened
	 * original URL.
	 */
	private void toggleNightMode() {
		modifyNightModeParaInUrl();
		if (mWebView != null) {
			mWebView.loadUrl(mWebView.getOpenedOriginalUrl());
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		EventBus.getDefault().unregister(this);
		NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getActivity(), mNightReceiver);
	}

	public void showMaskWhenCreate() {
		mShowMaskWhenCreate = true;
	}

	/**
	 * A finished earlier mask is closed first. A new display starts only while the activity is
	 * alive and no mask is showing, and it is closed by the 1 s or 3 s timers or later calls.
	 */
	public void showMask() {
		if (mask == null) return;
		hideMask(false);
		mStartTime = System.currentTimeMillis();

		Activity activity = getActivity();
		if (activity != null && !activity.isFinishing() && !maskShown) {
			maskShown = true;
			maskshowTime = new Date(System.currentTimeMillis());
			mask.setVisibility(View.VISIBLE);
			mask.startLoading();
		}
	}

	/**
	 * 强制隐藏mask
	 *
	 * @param force 为true时完全根据超时时间来关闭，false才会根据当前webview loading是否结束来关闭
	 */
	private void hideMask(boolean force) {
		Activity activity = getActivity();
		if (activity != null && !activity.isFinishing()) {
			if (maskshowTime != null && maskShown && (force || mLoadingFinish)) {
				maskShown = false;
				mask.finishLoading();
				mask.setVisibility(View.GONE);
			}
		}
	}

	public boolean onBeforeCloseActivity() {
		return mWebViewContext.onBeforeCloseActivity();
	}

	public View getRootView() {
		return mRootView;
	}

	/**
	 * Switches to software rendering for hosts where hardware layers cause trouble.
	 */
	public void disableWebViewHardwareAccelerated() {
		if (mWebView != null) {
			mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	boolean mHideProgressBar;

	private int mMaxReadHeight;

}
