/*
 * Steers a WebView for YdWebViewFragment: it serves cached ad images, decides which links the
 * WebView may load itself, and records page timing and ad landing data. Most non-http(s) links are
 * kept out of the page and are instead opened in other apps, dialled, reported or dropped, and
 * some show a confirm dialog through handleSchemeLink. State is shared through the host fragment's
 * fields (mDisableDownload, mIsFirstLoadUrl, mPageStartTime, hasAsked) and through timersPaused.
 * That flag is cleared when the dialog is dismissed or when no dialog is shown. onPageFinished
 * measures the load from the time onPageStarted stored, so the two must run in that order.
 */
package com.wellatro.news.ui;

import com.wellatro.ad.util.AdvertisementUtil;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.YdWebViewActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.stock.StockThirdPartyInfoActivity;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.ApkDownloadUtil;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ScanAppUtil;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.news.webapp.WebAppManager;
import com.wellatro.report.Report;

import java.io.File;
import java.io.FileInputStream;

import unnamed.SafeWebViewClient2;

public class YdWebViewClient extends SafeWebViewClient2 {
    public final YdWebViewFragment host;
    /**
     * Set by onPageFinished and never cleared in this class.
     */
    public boolean pageFinished = false;
    /**
     * Last open-in-app dialog; while it is showing, handleSchemeLink shows no other.
     */
    public SimpleDialog installDialog;
    /**
     * True from the moment handleSchemeLink pauses WebView timers until the matching resume;
     * resumes happen only while it is set.
     */
    public boolean timersPaused = false;

    public YdWebViewClient(YdWebViewFragment fragment) {
        this.host = fragment;
    }

    /**
     * Lets the superclass answer first. Otherwise, if url maps in hybridAdImageMap to an image
     * file present in the cache, that file is streamed so the page shows the downloaded ad image.
     * A null result means the WebView loads the request normally.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse response = super.shouldInterceptRequest(view, url);
        if (response != null) {
            return response;
        }
        String localImagePath = AdImageDownloadUtil.hybridAdImageMap.get(url);
        boolean downloaded = AdImageDownloadUtil.imageFileInCache(localImagePath);
        if (downloaded) {
            try {
                File file = new File(localImagePath);
                FileInputStream fis = new FileInputStream(file);
                String imageType = FileUtil.getFileType(localImagePath);
                // Without a detectable file type no MIME type can be built, so the request falls
                // back to a normal load.
                if (TextUtils.isEmpty(imageType)) {
                    return null;
                }
                // The encoding is an empty string; if getFileType returns "png", the MIME type is
                // image/png.
                WebResourceResponse inputReponse = new WebResourceResponse("image/" + imageType, "", fis);
                return inputReponse;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returning true keeps the WebView from loading url itself, and false lets it load. Empty urls
     * are blocked and non-http(s) urls go to apps or handlers. http(s) urls are moved to a new
     * YdWebViewActivity, rewritten (mIsMaoyan) or left to the WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (com.wellatro.news.util.Log.getLogLevel() == Log.VERBOSE) {
            String message = "Checking url:" + url;
            LogUtils.d(YdWebViewFragment.TAG, message);
        }

        if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            String lowercaseUrl = url.toLowerCase();
            if (!lowercaseUrl.startsWith("http://") && !lowercaseUrl.startsWith("https://")) {
                if (lowercaseUrl.startsWith("intent://")) {
                    return true;
                } else if (SchemeUtil.isPayScheme(url)) {
                    // The result is returned as is: if no app opens the link, false lets the
                    // WebView try it.
                    return SchemeUtil.openAppWithUrl(host.getContext(), url);
                } else if (host.mFromNewsContent && SchemeUtil.isZhiHuScheme(lowercaseUrl)) {
                    lowercaseUrl = SchemeUtil.appendReturnScheme(lowercaseUrl, "com.jalrelia.wellatro");
                    boolean success = SchemeUtil.openAppWithUrl(view.getContext(), lowercaseUrl);
                    if (success) {
                        host.mDisableDownload = true;
                    } else {
                        host.mDisableDownload = false;
                    }
                    ContentValues values = new ContentValues();
                    values.put("from", "zhihu");
                    new Report.Builder(601).
                            page(34).
                            docId(host.mDocId).
                            extraParams(values).actionId(success ? "OpenApp" : "DownLoad").
                            submit();
                    CacheUtil.setLastTimeBeforeToZhihu(System.currentTimeMillis());
                    return true;
                } else if (host.mFromNewsContent && SchemeUtil.isDianPingScheme(lowercaseUrl)) {
                    // The open result is ignored here; the link is reported and blocked either
                    // way.
                    SchemeUtil.openAppWithUrl(view.getContext(), lowercaseUrl);
                    ContentValues values = new ContentValues();
                    values.put("app_name", "dazhongdianping");
                    new Report.Builder(601).
                            page(34).
                            docId(host.mDocId).
                            extraParams(values).
                            submit();
                    return true;
                }
                // Reached only when no branch above returned. E-commerce links get the confirm
                // dialog only if their app is installed and the page is visible; otherwise they
                // fall through to the checks below and end up blocked.
                if (SchemeUtil.isECommerceScheme(url) && SchemeUtil.hasAppInstalled(url) && host.pageVisible) {
                    handleSchemeLink(url);
                    return true;
                } else if (SchemeUtil.isDialScheme(url)) {
                    SchemeUtil.openDialWithUrl(host.getContext(), url);
                    return true;
                } else if (SchemeUtil.isHapAppScheme(url)) {
                    // A report is sent only when openHapAppWithUrl returns a non-empty app name;
                    // the link is blocked either way.
                    String appName = SchemeUtil.openHapAppWithUrl(host.getContext(), url);
                    if (!TextUtils.isEmpty(appName)) {
                        ContentValues values = new ContentValues();
                        values.put("app_name", appName);
                        new Report.Builder(601).
                                page(34).
                                docId(host.mDocId).
                                extraParams(values).
                                submit();
                    }
                    return true;
                }
                // Aiwan links are handled, and every remaining non-http(s) link, recognised or
                // not, is blocked.
                if (SchemeUtil.isAiwanScheme(url)) {
                    handleGameTaskScheme(url);
                }
                return true;
            } else {
                // && binds tighter than ||, so a StockThirdPartyInfoActivity host always hands
                // off. Otherwise a non-embedded fragment past its first load hands off when its
                // activity is NavibarHomeActivity with a visible page, or AppPreviewActivity.
                // Example: embed false, mIsFirstLoadUrl false, AppPreviewActivity hands off; with
                // mIsFirstLoadUrl true it falls to the mIsMaoyan check.
                if (!host.embed && !host.mIsFirstLoadUrl && (host.getActivity() instanceof NavibarHomeActivity && host.pageVisible || (host.getActivity() instanceof AppPreviewActivity)) || host.getActivity() instanceof StockThirdPartyInfoActivity) {
                    LogUtils.d(YdWebViewFragment.TAG, "launchWebActivity");
                    YdWebViewActivity.launchActivity(host.getActivity(), "", true, url);
                    // The link now opens in a new YdWebViewActivity, so this WebView stops and
                    // drops its cache, form data, history and find matches.
                    view.stopLoading();
                    view.clearCache(true);
                    view.clearFormData();
                    view.clearHistory();
                    view.clearMatches();
                    // Downloads stay disabled for 3000 ms, after which ResetDownloadFlagTask
                    // clears the flag through the host handler.
                    host.mDisableDownload = true;
                    host.mHandler.postDelayed(new ResetDownloadFlagTask(this), 3000L);
                    return true;
                } else if (host.mIsMaoyan) {
                    // If the rewritten url is empty or view is null, the original url is left to
                    // the WebView by returning false.
                    String maoyanUrl = YdWebConstants.addMerCodeForMaoyanUrl(url);
                    if (!TextUtils.isEmpty(maoyanUrl) && view != null) {
                        view.loadUrl(maoyanUrl);
                        return true;
                    }
                }
                return false;
            }
        }
    }

    /**
     * Starts the load timer that onPageFinished uses for pageLoadDuration, and shows the progress
     * bar unless the host hides it.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        host.mPageStartTime = System.currentTimeMillis();
        LogUtils.v(YdWebViewFragment.TAG, "onPageStarted: " + url);
        if (!host.mHideProgressBar) {
            host.mProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Computes pageLoadDuration from the time onPageStarted stored; e.g. a start at 10000 and a
     * finish at 10800 give 800 ms. It then updates the title, load flags, ad reporting and the
     * host WebView, and finally injects script unless the site is internal.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        LogUtils.v(YdWebViewFragment.TAG, "onPageFinished: " + url + " ,title:" + view.getTitle());
        if (host.getActivity() instanceof YdWebViewActivity) {
            ((YdWebViewActivity) host.getActivity()).setWebViewTitle(view.getTitle());
        }
        this.pageFinished = true;
        host.pageLoadDuration = System.currentTimeMillis() - host.mPageStartTime;
        host.mLoadingFinish = true;
        // On the first load of an ad page, the load time is reported and the finished url becomes
        // the landing page unless one is already set.
        if (host.mIsFirstLoadUrl) {
            if (host.mAdCard != null) {
                AdvertisementUtil.reportPageLoadDuration(host.mAdCard, String.valueOf(host.pageLoadDuration));
                if (TextUtils.isEmpty(host.mLandingPageUrl)) {
                    host.mLandingPageUrl = url;
                }
            }
        }
        // mIsFirstLoadUrl is only cleared once a start time has been recorded, so a finish while
        // mPageStartTime is still 0 or below keeps the first-load state.
        if (host.mPageStartTime > 0) {
            host.mIsFirstLoadUrl = false;
        }
        // Landing-page events need a load over 500 ms, so the 800 ms example reports and a 400 ms
        // load does not; empty and about:blank urls are skipped.
        if (host.pageLoadDuration > 500) {
            if (LogUtils.isDebug()) {
                LogUtils.d(YdWebViewFragment.TAG, System.currentTimeMillis() - host.mStartTime + "ms " + "loaded page:" + url);
            }
            if (host.mAdCard != null && !TextUtils.isEmpty(url) && !"about:blank".equals(url)) {
                AdvertisementUtil.reportLandingPageEvent(host.mAdCard, host.mCid, url);
            }
        }
        // A matching game-list url also becomes the landing page if none is set yet.
        if (url.startsWith("http://games.partner.example/GameList/GameAllList") && TextUtils.isEmpty(host.mLandingPageUrl)) {
            host.mLandingPageUrl = url;
        }
        if (host.mPageLoadedListener != null) {
            host.mPageLoadedListener.onPageLoadFinished();
        }
        // mPageURL keeps only the url of the first finished load.
        if (!host.mPageFirstLoad) {
            host.mPageFirstLoad = true;
            host.mPageURL = url;
        }
        if (host.mWebView != null) {
            host.mWebView.onPageLoadFinished();
            host.mWebView.setUrlStr(url);
        }
        // For ad pages that define a global container, the script wraps history.go and
        // history.back. Each wrapper calls container.close() when the current href still equals
        // the one seen at injection, then navigates as usual.
        if (host.mAdCard != null) {
            String JavaScript =
                "javascript:!function(){if('undefined'!=typeof container){var a=window.history.go,b=window.history.back,c=window.location.href;" +
                    "window.history.go=function(b){window.location.href==c&&container.close()," +
                    "a.apply(window.history,[b])},window.history.back=function(){window.location.href==c&&container.close()," +
                    "b.apply(window.history,[])}}}();void(0);";
            view.loadUrl(JavaScript);
        }
        // Internal sites return here, so host.injectJavaScript does not run for them.
        if (WebAppManager.getInstance().getThirdPartyManager().isInternalSite(host.mWebViewContext)) {
            return;
        }
        host.injectJavaScript();
    }

    /**
     * Error codes -10 and -3 keep the current page; any other error swaps in the offline page.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (errorCode != -10 && errorCode != -3) {
            showOfflinePage(view);
        }
    }

    /**
     * Replaces the content with the bundled offline.html asset, and a HipuWebViewActivity host is
     * also told to ignore back navigation. Does nothing when view is null.
     */
    public void showOfflinePage(WebView view) {
        if (view != null) {
            view.stopLoading();
            view.clearView();
            view.loadUrl("file:///android_asset/offline.html");
            Context context = host.getContext();
            if (context instanceof HipuWebViewActivity) {
                ((HipuWebViewActivity) context).setIgnoreGoBack(true);
            }
        }
    }

    /**
     * The decision on the error is left to the superclass; this override only logs it.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        LogUtils.w(YdWebViewFragment.TAG, "onReceivedSslError...");
        LogUtils.w(YdWebViewFragment.TAG, "Error: " + error);
    }

    /**
     * Acts only for action=GameTaskStart with a non-empty appPackageName: it launches the package
     * if installed and otherwise downloads from downLoadUrl. Query parameter names are matched
     * exactly, including case.
     */
    public final void handleGameTaskScheme(String url) {
        Uri uri = Uri.parse(url);
        String action = uri.getQueryParameter("action");
        if ("GameTaskStart".equals(action)) {
            String packageName = uri.getQueryParameter("appPackageName");
            if (!TextUtils.isEmpty(packageName)) {
                if (ScanAppUtil.isPackageInstalled(packageName)) {
                    SchemeUtil.openAppWithPackage(host.getContext(), packageName);
                } else {
                    String downloadUrl = uri.getQueryParameter("downLoadUrl");
                    ApkDownloadUtil.downloadFile(host.getActivity(), downloadUrl, 2);
                }
            }
        }
    }

    /**
     * Shows a confirm dialog before opening url in its app, at most once per url unless
     * host.schemeOnButton(url) allows repeats, and never while another such dialog is showing.
     * WebView timers are paused first when host.schemeWithDownload(url) holds. They are resumed at
     * once when no dialog is shown, or later when the dialog is dismissed.
     */
    public final void handleSchemeLink(@NonNull String url) {
        if (host.schemeWithDownload(url)) {
            try {
                host.mWebView.pauseTimers();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Set even when pauseTimers throws, so the later resume step still runs.
                timersPaused = true;
            }
        }
        String appName = SchemeUtil.getAppName(Uri.parse(url).getScheme());
        InstallPromptListener listener = new InstallPromptListener(this, url, appName);
        String content = String.format("是否用%s客户端打开？", appName);
        // && binds tighter than ||, so the dialog is skipped when one is already showing, or when
        // url was asked before and is not a schemeOnButton url.
        if (installDialog != null && installDialog.isShowing() || (host.hasAsked.contains(url) && !host.schemeOnButton(url))) {
            // No dialog will resume the timers in this case, so they are resumed here.
            if (timersPaused) {
                try {
                    host.mWebView.resumeTimers();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    timersPaused = false;
                }
            }
        } else {
            installDialog = new SimpleDialog.Builder()
                .setLeftText("取消")
                .setRightText("确定")
                .setMessage(content)
                .setListener(listener)
                .build(host.getActivity());
            installDialog.show();
            // Any dismissal, through InstallPromptListener's buttons or otherwise, resumes the
            // timers if they were paused.
            installDialog.setOnDismissListener(new TimersResumeOnDismiss(this));
            // Recorded so later clicks on the same url skip the dialog unless schemeOnButton
            // allows it.
            host.hasAsked.add(url);
        }
    }

}
