/*
 * Hosts a WebView that shows an ad landing page stored on the device. The page arrives as a file
 * path argument and is loaded once the view exists. A chrome client handles file uploads from a
 * picker or the camera, progress, geolocation denial and fullscreen video; for video it moves the
 * view into a container on the window's decor view, switches to landscape and holds a screen wake
 * lock. A web view client loads only http and https navigation in place and serves local files
 * from the landing page's directory with derived MIME types. It also reports page load timing and
 * landing page events for the ad card.
 */
package com.wellatro.ad.ui.splash;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.webapp.AdChromeClient;
import com.wellatro.ad.ui.webapp.AdSecureWebViewClient;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ProviderUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AdSplashWebViewFragment extends BaseFragment {

    private static final long PAUSE_DOWNLOAD_DURATION = 3000L;
    private static final String TAG = AdSplashWebViewFragment.class.getSimpleName();
    /**
     * Passed with the ad card and each reported landing URL to reportLandingPageEvent.
     */
    public long mCid;
    /**
     * Set to the first finished URL while mIsFirstLoadUrl holds and an ad card is present; later
     * pages never overwrite a value already set.
     */
    private String mLandingPageUrl;
    /**
     * Landing page as a file URI, built in onCreateView from the "url" argument; its directory
     * also bounds which local files shouldInterceptRequest may serve.
     */
    public String mURL;
    @Nullable
    private WebView mWebView;
    public AdvertisementCard mAdCard;
    private View mRootView;
    private ProgressBar mProgress;
    /**
     * While true, progress callbacks and page starts leave mProgress untouched.
     */
    private boolean mHideProgressBar = true;
    private boolean mDisableDownload;

    private boolean mLoadingFinish;

    /**
     * Set in onPageFinished as finish time minus mPageStartTime, in milliseconds; mPageStartTime
     * is set in onPageStarted.
     */
    public long pageLoadDuration;
    public long mPageStartTime;
    private long mStartTime;
    private PowerManager.WakeLock mWakeLock;

    public String mPageURL;
    /**
     * Latches on the first onPageFinished, so mPageURL keeps the first finished URL.
     */
    public boolean mPageFirstLoad;
    private ProgressBar mDefaultProgress;
    private boolean mIsWebViewAvailable;
    private Handler mHandler;
    /**
     * Non-null only while a fullscreen video view is shown; onShowCustomView refuses a second one
     * and onHideCustomView returns early without one.
     */
    private View mXCustomView;
    private View mXProgressVideo;
    private WebChromeClient.CustomViewCallback mXCustomViewCallback;
    private final boolean mIsAndroid4_4 = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT;
    /**
     * True until the first onPageFinished, the only call that may report load duration.
     */
    private boolean mIsFirstLoadUrl = true;

    private final WebChromeClient mWebChromeClient = new AdChromeClient(TAG) {
        // Single-Uri chooser entry points keep the callback in mUploadMessage, and the result
        // comes back through FILECHOOSER_RESULTCODE in onActivityResult. The chooser offers camera
        // capture as an extra choice next to an image content picker.
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent mIntent1 = new Intent(Intent.ACTION_GET_CONTENT);
            mIntent1.addCategory(Intent.CATEGORY_OPENABLE);
            mIntent1.setType("image/*");
            Intent mIntent2 = createChooserIntent(createCameraIntent());
            mIntent2.putExtra(Intent.EXTRA_INTENT, mIntent1);
            startActivityForResult(mIntent2, FILECHOOSER_RESULTCODE);
        }

        // Same flow as the one-argument variant, but the content picker accepts any type instead
        // of images only.
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent mIntent1 = new Intent(Intent.ACTION_GET_CONTENT);
            mIntent1.addCategory(Intent.CATEGORY_OPENABLE);
            mIntent1.setType("*/*");
            Intent mIntent2 = createChooserIntent(createCameraIntent());
            mIntent2.putExtra(Intent.EXTRA_INTENT, mIntent1);
            startActivityForResult(mIntent2, FILECHOOSER_RESULTCODE);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent mIntent1 = new Intent(Intent.ACTION_GET_CONTENT);
            mIntent1.addCategory(Intent.CATEGORY_OPENABLE);
            mIntent1.setType("image/*");
            Intent mIntent2 = createChooserIntent(createCameraIntent());
            mIntent2.putExtra(Intent.EXTRA_INTENT, mIntent1);
            startActivityForResult(mIntent2, FILECHOOSER_RESULTCODE);
        }

        // Wraps the given intents as extra initial choices of a system chooser; callers put the
        // main picker intent in EXTRA_INTENT afterwards.
        public final Intent createChooserIntent(Intent... intents) {
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            chooser.putExtra(Intent.EXTRA_TITLE, "选择操作");
            return chooser;
        }

        // Each call picks a new timestamped path under DCIM/browser-photos and stores it in
        // mCameraFilePath, which getFileChooserResult checks when the result carries no data URI.
        // Example: at time 12345 ms the path ends in browser-photos/12345.jpg.
        public final Intent createCameraIntent() {
            Intent mCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File mDCIMDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File mBrowserPhotoDir = new File(mDCIMDir.getAbsolutePath() + File.separator + "browser-photos");
            mBrowserPhotoDir.mkdirs();
            mCameraFilePath = mBrowserPhotoDir.getAbsolutePath()
                    + File.separator
                    + System.currentTimeMillis()
                    + ".jpg";
            File cameraFile = new File(mCameraFilePath);

            Uri cameraUri;
            // Newer versions reject file URIs handed to another app, so above API 23 the camera
            // gets a FileProvider content URI plus read and write grants.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                cameraUri = Uri.fromFile(cameraFile);
            } else {
                cameraUri = FileProvider.getUriForFile(getContext(),
                        ProviderUtil.getFileProviderName(
                                getContext(), "ImagePickerProvider"), cameraFile);
                mCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            mCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            return mCameraIntent;
        }

        // Any pending array callback is first answered with null so the page is not left waiting.
        // The new callback is then kept in uploadMessage until onActivityResult sees
        // REQUEST_SELECT_FILE. The page's own picker intent from fileChooserParams goes in
        // EXTRA_INTENT, with the camera as an extra choice.
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

            uploadMessage = filePathCallback;
            Intent chooser = createChooserIntent(createCameraIntent());
            chooser.putExtra(Intent.EXTRA_INTENT, fileChooserParams.createIntent());

            try {
                startActivityForResult(chooser, REQUEST_SELECT_FILE);
                return true;
            } catch (ActivityNotFoundException e) {
                // No app can handle the chooser, so the callback is dropped and false tells
                // WebView the request was not handled.
                uploadMessage = null;
                return false;
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (!mHideProgressBar) {
                mProgress.setProgress(newProgress);
                // Hides the bar once progress passes 98 percent.
                if (newProgress > 98) {
                    mProgress.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Denies every location request without retaining the choice, so the page is asked
            // again the next time.
            callback.invoke(origin, false, false);
        }

        /**
         * 视频全屏播放时的回调方法
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            acquireWakeLock();
            SystemBarUtils.hideStatusBarAndNavigationBar(getActivity(), true);
            hideWebView();
            // A view is already fullscreen, so the new request is dismissed at once through its
            // own callback and the existing one stays.
            if (mXCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // A new AdWebFullscreenContainer is created for each fullscreen view and added to the
            // decor view so it covers the whole window.
            fullViewAddView(view);
            mXCustomView = view;
            mXCustomViewCallback = callback;
            showVideoFullView();
        }

        /**
         * 视频播放退出全屏会被调用的
         */
        @Override
        public void onHideCustomView() {
            // Only undoes a fullscreen state entered through onShowCustomView.
            if (mXCustomView == null) {
                return;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            releaseWakeLock();
            SystemBarUtils.showStatusBar(getActivity());
            mXCustomView.setVisibility(View.GONE);
            if (getVideoFullView() != null) {
                getVideoFullView().removeView(mXCustomView);
            }
            mXCustomView = null;
            hideVideoFullView();
            // Tells WebView the custom view was dismissed, after it has been removed and the
            // container hidden.
            mXCustomViewCallback.onCustomViewHidden();
            showWebView();
        }

        @Nullable
        @Override
        public View getVideoLoadingProgressView() {
            // Inflated on first request and reused afterwards.
            if (mXProgressVideo == null) {
                mXProgressVideo = AdSplashWebViewFragment.this.getVideoLoadingProgressView();
            }
            return mXProgressVideo;
        }
    };

    /**
     * Requires fullViewAddView to have run first, since videoFullView is only created there.
     */
    public void showVideoFullView() {
        videoFullView.setVisibility(View.VISIBLE);
    }

    public void hideVideoFullView() {
        videoFullView.setVisibility(View.GONE);
    }

    public void setRequestedOrientation(int requestedOrientation) {
        getActivity().setRequestedOrientation(requestedOrientation);
    }

    public FrameLayout getVideoFullView() {
        return videoFullView;
    }

    public View getVideoLoadingProgressView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.ad_webvideo_loading_progress, null);
    }

    private AdWebFullscreenContainer videoFullView;

    public void showWebView() {
        mWebView.setVisibility(View.VISIBLE);
    }

    public void fullViewAddView(View view) {
        // The cast assumes the activity window's decor view is a FrameLayout.
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        videoFullView = new AdWebFullscreenContainer(getContext());
        videoFullView.addView(view);
        decor.addView(videoFullView);
    }

    @SuppressLint("InvalidWakeLockTag")
    public void acquireWakeLock() {
        // The lock is created lazily; if creation throws, mWakeLock stays null and nothing is
        // acquired.
        if (mWakeLock == null) {
            try {
                PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
                // Keeps the screen on and bright during fullscreen video; ON_AFTER_RELEASE resets
                // the user activity timer on release, so the screen stays lit a little longer.
                mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "VideoLive");
            } catch (Exception ex) {
                // Do Nothing
            }
        }
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }

    }

    public void releaseWakeLock() {
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                try {
                    mWakeLock.release();
                } catch (Throwable e) {
                    // Do Nothing
                }
            }
            // Cleared even when not held, so the next acquireWakeLock builds a fresh lock.
            mWakeLock = null;
        }
    }

    public void hideWebView() {
        mWebView.setVisibility(View.INVISIBLE);
    }

    private final WebViewClient mWebViewClient = new AdSecureWebViewClient() {

        public boolean hasFirstPageFinishedEvent;

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Proceeding or cancelling is left to the superclass; this override only logs the
            // error afterwards.
            super.onReceivedSslError(view, handler, error);
            Log.e(TAG, "onReceivedSslError...");
            Log.e(TAG, "Error: " + error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Unsupported URL schemes and auth schemes are not shown any error page.
            if (errorCode == ERROR_UNSUPPORTED_SCHEME || errorCode == ERROR_UNSUPPORTED_AUTH_SCHEME) {
                return;
            }
            // Any other load error stops loading and clears what the view shows.
            showErrorPage(view);
        }

        public void showErrorPage(WebView view) {
            if (view != null) {
                view.stopLoading();
                view.clearView();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (Log.getLogLevel() == 2) {
                String message = "Checking url:" + url;
            }
            if (TextUtils.isEmpty(url)) {
                return true;
            }
            String tmpUrl = url.toLowerCase();
            boolean isHttpUrl = tmpUrl.startsWith("http://") || tmpUrl.startsWith("https://");
            return !isHttpUrl;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // A response from the superclass takes precedence; the local file path below applies
            // only when it returns null.
            WebResourceResponse response = super.shouldInterceptRequest(view, url);
            if (response != null) {
                return response;
            }
            String mimeType = "";
            String encodingType = "";
            // Maps the URL back to a file path. The file is served only if it exists and lies
            // under the landing page's directory; otherwise null lets WebView handle the request
            // itself.
            String modifiedUrl = url.replace("file://", "");
            File webResource = new File(modifiedUrl);
            if (!isInsideLandingPageDir(webResource) || !webResource.exists()) {
                return null;
            }
            // Text types get UTF-8. Other files are typed as images, with the subtype from
            // FileUtil.getFileType, and a file with no detected type gets a null response.
            if (url.endsWith(".css")) {
                mimeType = "text/css";
                encodingType = "UTF-8";
            } else if (url.endsWith(".html")) {
                mimeType = "text/html";
                encodingType = "UTF-8";
            } else if (url.endsWith(".js")) {
                mimeType = "application/javascript";
                encodingType = "UTF-8";
            } else {
                try {
                    String fileType = FileUtil.getFileType(modifiedUrl);
                    if (!TextUtils.isEmpty(fileType)) {
                        mimeType = "image/" + fileType;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(webResource);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
            WebResourceResponse webResourceResponse = null;
            if (!TextUtils.isEmpty(mimeType)) {
                webResourceResponse = new WebResourceResponse(mimeType, encodingType, inputStream);
            }
            return webResourceResponse;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Start time that onPageFinished subtracts to get pageLoadDuration.
            mPageStartTime = System.currentTimeMillis();
            LogUtils.v(TAG, "onPageStarted: " + url);
            if (!mHideProgressBar) {
                mProgress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.v(TAG, "onPageFinished: " + url);
            getActivity();
            hasFirstPageFinishedEvent = true;
            // Example: a start at 1000 ms and a finish at 1700 ms give 700, which also passes the
            // 500 ms threshold below.
            pageLoadDuration = System.currentTimeMillis() - mPageStartTime;
            mLoadingFinish = true;
            // Only the first finished page reports its load duration, and its URL becomes
            // mLandingPageUrl unless one is already set.
            if (mIsFirstLoadUrl && mAdCard != null) {
                AdvertisementUtil.reportPageLoadDuration(mAdCard, String.valueOf(pageLoadDuration));
                if (TextUtils.isEmpty(mLandingPageUrl)) {
                    mLandingPageUrl = url;
                }
            }
            mIsFirstLoadUrl = false;
            // Pages finishing within 500 ms are not reported as landing page events; slower ones
            // are, except empty or about:blank URLs.
            if (pageLoadDuration > 500) {
                if (LogUtils.isDebug()) {
                    LogUtils.d(TAG, (System.currentTimeMillis() - mStartTime) + "ms loaded page:" + url);
                }
                if (mAdCard != null && !TextUtils.isEmpty(url) && !"about:blank".equals(url)) {
                    AdvertisementUtil.reportLandingPageEvent(mAdCard, mCid, url);
                }
            }

            if (!mPageFirstLoad) {

                mPageFirstLoad = true;
                mPageURL = url;
            }
        }
    };

    private ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 997;

    private String mCameraFilePath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflateView(inflater, container, R.layout.ad_fragment_web_view);
        mDefaultProgress = mRootView.findViewById(R.id.progressBar);
        // mProgress falls back to the layout's bar only if no bar was assigned earlier.
        if (mProgress == null) {
            mProgress = mDefaultProgress;
        }
        mWebView = mRootView.findViewById(R.id.webView);
        String tmpUrl = null;
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and file access are on so the local landing page and its assets load from
        // file URIs, but scripts in file pages may not reach other files or origins.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setSavePassword(false);
        // On API 11 to 18 these built-in JavaScript interfaces are removed from the WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (mWebView != null) {
                mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                mWebView.removeJavascriptInterface("accessibility");
                mWebView.removeJavascriptInterface("accessibilityTraversal");
            }
        }
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Initial scale 1 together with overview mode and a wide viewport zooms wide pages out to
        // fit the screen width.
        mWebView.setInitialScale(1);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Appends the device brand to the default user agent.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " WellatroZixunBRAND=" + Build.BRAND);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webSettings.setAllowContentAccess(false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            tmpUrl = arguments.getString("url", "");

            mAdCard = (AdvertisementCard) arguments.getSerializable("ad_card");
        }
        if (!TextUtils.isEmpty(tmpUrl)) {
            mURL = "file://" + tmpUrl;
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mURL and mWebView are already set.
        loadUrl(mURL);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes the result to whichever callback started the chooser: the array callback for
        // REQUEST_SELECT_FILE, the single-Uri one for FILECHOOSER_RESULTCODE. Each is answered
        // once, with null on cancel, and then cleared.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage != null) {
                Uri result = getFileChooserResult(resultCode, data);
                uploadMessage.onReceiveValue(result == null ? null : new Uri[]{result});
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(getFileChooserResult(resultCode, data));
                mUploadMessage = null;
            }
        }
    }

    /**
     * A picked content URI wins; otherwise a non-empty camera file at mCameraFilePath is returned
     * as a file URI. A cancelled result, or a camera file that is missing or zero bytes, yields
     * null.
     */
    private Uri getFileChooserResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (data != null && data.getData() != null) {
            return data.getData();
        }
        if (mCameraFilePath != null) {
            File cameraFile = new File(mCameraFilePath);
            if (cameraFile.exists() && cameraFile.length() > 0) {
                return Uri.fromFile(cameraFile);
            }
        }
        return null;
    }

    private boolean isInsideLandingPageDir(File file) {
        if (TextUtils.isEmpty(mURL)) {
            return false;
        }
        try {
            File baseDir = new File(mURL.replace("file://", "")).getCanonicalFile().getParentFile();
            if (baseDir == null) {
                return false;
            }
            String basePath = baseDir.getPath();
            // The trailing separator stops a sibling such as "/data/ad/xy" from matching the base
            // "/data/ad/x".
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    public void loadUrl(String url) {
        // An empty URL, or a WebView not yet created, leaves the page unloaded.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mWebView != null) {
            mWebView.loadUrl(mURL);
            LogUtils.d(TAG, "html:" + mURL);
        }
    }
}
