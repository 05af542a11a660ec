/*
 * WebView client that serves some page resources from local data and routes link clicks.
 * onLoadResource starts a download of CDN images into a cache file for their id. Later,
 * shouldInterceptRequest answers requests for those images from a cached file when one exists.
 * When interception and a preload experiment are on, it also answers three known style and script
 * URLs from WebViewResourceManager. errorCount is shared with the lazy stream: a failed read sets
 * it to 1, which stops that preload path for later requests. shouldOverrideUrlLoading sends
 * shopping links to their app, opens later web links in a new HipuWebViewActivity, and consumes
 * all non-web schemes.
 */
package unnamed;

import com.wellatro.news.common.util.StorageUtil;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.wellatro.news.api.misc.resourcessupplier.WebViewResource;
import com.wellatro.news.api.performancereport.PerformanceDataSender;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.util.SchemeUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.Log;

public class HipuWebViewClient extends BaseWebViewClient {
    public static final Pattern imagePattern = Pattern.compile("http://i[0-9]\\.imgcdn\\.example/image/(\\w+)\\??.*");
    public final PageListener listener;
    public String channelId;
    public String launchUrl;
    public WeakReference<Activity> activityRef;
    public boolean pageReady;
    /**
     * Starts true and is cleared by the first onPageFinished for a non-blank URL. Until then,
     * shouldOverrideUrlLoading never opens links in a new activity.
     */
    public boolean loading = true;

    /**
     * Off by default. Preloaded style and script responses need setInterceptEnabled(true).
     */
    public boolean interceptEnabled = false;

    /**
     * Volatile so a failure recorded inside a served stream's read is seen by later
     * shouldInterceptRequest calls, which the WebView makes off the UI thread.
     */
    public volatile int errorCount = 0;

    public boolean isPageReady() {
        return pageReady;
    }

    public interface PageListener {
        void onPageCommitVisible2();

        void onPageFinished2();

        void onReceivedError2(int errorCode, String description, String failingUrl);
    }

    public HipuWebViewClient(PageListener listener) {
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        if (activity != null) {
            // The weak reference keeps the client from holding the Activity alive. A null argument
            // keeps any earlier reference.
            this.activityRef = new WeakReference<>(activity);
        }
    }

    public void setInterceptEnabled(boolean enabled) {
        this.interceptEnabled = enabled;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    /**
     * channelName is ignored, and only the id is kept for reports.
     */
    public void setChannelId(String channelId, String channelName) {
        this.channelId = channelId;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // Only CDN image URLs yield an id, so every other resource returns here.
        String id = extractImageId(url);
        if (TextUtils.isEmpty(id)) {
            return;
        }
        String tmpFilePath = AppUtils2.getDataDir() + "/tmp/";
        File dir = new File(tmpFilePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        tmpFilePath = dir.getAbsolutePath() + id;
        // The canonical temp path must start, as a string, with the canonical tmp directory path.
        // An id that climbs out with ".." returns early.
        if (!startsWithBasePath(dir, new File(tmpFilePath))) {
            return;
        }
        String savePath = ImageCacheUtil.getCacheName(ImageRequest.builder().uri(id).resizeWidth(6).path(null).build());
        if (TextUtils.isEmpty(savePath)) {
            return;
        }
        File saveF = new File(savePath);
        // An existing cache file means the image is already stored, so no download starts.
        if (saveF.exists()) {
            return;
        }
        DownloadTaskBuilder.Builder builder = new DownloadTaskBuilder.Builder();
        // The task gets both a temp path and the final cache path. Once savePath exists, later
        // loads of the same id stop at the check above.
        builder.url(url).tempPath(tmpFilePath).savePath(savePath).build().start();

    }

    /**
     * An IOException while resolving paths counts as outside the base, so no download starts.
     */
    private static boolean startsWithBasePath(File base, File file) {
        try {
            return file.getCanonicalPath().startsWith(base.getCanonicalPath());
        } catch (IOException e) {
            return false;
        }
    }

    public static String extractImageId(String url) {
        Matcher matcher = imagePattern.matcher(url);
        String id = null;
        if (matcher.find()) {
            try {
                id = matcher.group(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (url.matches("http://i[0-9]\\.imgcdn\\.example/image.php")) {
                // image.php links carry the id in their "url" query parameter
                Uri uri = Uri.parse(url);
                id = uri.getQueryParameter("url");
            } else {
                return id;
            }

        }
        if (url.contains("thumbnail")) {
            id = id + "_thumbnail";
        }
        return id;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        // about:blank loads neither notify the listener nor reach the base class.
        if (url != null && !"about:blank".equals(url)) {
            if (listener != null) {
                listener.onPageCommitVisible2();
            }
            super.onPageCommitVisible(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (url != null && !"about:blank".equals(url)) {
            // Only a real page finishing clears loading.
            loading = false;
            if (listener != null) {
                listener.onPageFinished2();
            }
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // With a listener present, the base class's error handling is skipped entirely.
        if (listener != null) {
            listener.onReceivedError2(errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        // try the base client first
        WebResourceResponse response = super.shouldInterceptRequest(view, url);
        // A response from the base client wins over both local paths below.
        if (response != null) {
            return response;
        }

        final String mURL = url;

        // The preload path needs all four conditions: enabled, no read failure so far, an API
        // level above LOLLIPOP, and the experiment on. This class only ever sets errorCount to 1,
        // so after one failure these files come from the network.
        if (this.interceptEnabled &&
                this.errorCount == 0 &&
                Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP &&
                ExperimentManager.getInstance().getExperiment(WebViewPreloadConfig.class).isPreloadEnabled()) {
            String etag = null;
            String mimetype = null;
            // Only these three URL endings are served locally. Any other URL leaves mimetype null
            // and falls through to the image lookup.
            if (url.endsWith("ant_media_v1.0.0.5/main.css")) { //css
                mimetype = "text/css";
                etag = "W/\"5c6e9605-17c25\"";
            } else if (url.endsWith("js/base_mobile.js")) {
                mimetype = "application/javascript";
                etag = null;
            } else if (url.endsWith("ant_media_v1.0.0.5/main.js")) {
                mimetype = "application/javascript";
                etag = "W/\"5c6e95fd-2b5e5\"";
            }

            if (!TextUtils.isEmpty(mimetype)) {
                PerformanceDataSender.getInstance().reportResourceIntercept(this.channelId, mURL);
                // The resource is fetched on the first read, not here. A missing or failing
                // resource is only found then, which ends the stream with -1 and records the
                // error.
                response = new WebResourceResponse(mimetype, "UTF-8", new InputStream() {
                    public InputStream delegate = null;

                    @Override
                    public int read() throws IOException {
                        try {
                            if (this.delegate == null) {
                                final WebViewResource resource = WebViewResourceManager.getInstance().getResource(mURL);
                                if (resource == null) {
                                    setErrorCount(HipuWebViewClient.this, 1);
                                    return -1;
                                }
                                // Content is encoded as UTF-8 to match the encoding declared in
                                // the response.
                                this.delegate = new ByteArrayInputStream(resource.getContent().getBytes(Charset.forName("UTF-8")));
                            }
                            return this.delegate.read();
                        } catch (Exception e) {
                            setErrorCount(HipuWebViewClient.this, 1);
                            return -1;
                        }
                    }
                });
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("ETAG", etag);
                // 86400 seconds is 24 hours of caching. For base_mobile.js the ETAG value is null.
                headers.put("cache-control", "max-age=86400");
                response.setResponseHeaders(headers);
                return response;
            }
        }

        String id = extractImageId(url);
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        // A missing cached file returns null, which lets the WebView fetch the image itself.
        String savePath = StorageUtil.getCacheFileName(id, 6, null);
        File saveF = new File(savePath);
        if (!saveF.exists()) {
            return null;
        }

        FileInputStream fileInputStream;
        try {
            fileInputStream = new FileInputStream(saveF);
            // The MIME type comes from the saved file's detected type, so "png" gives "image/png".
            // An unknown type returns null.
            String suffix = BitmapFileSaver.getImageType(savePath);
            if (TextUtils.isEmpty(suffix)) return null;
            return new WebResourceResponse("image/" + suffix, "", fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Static so the anonymous stream can set the enclosing client's counter, and it returns the
     * value it set.
     */
    public static int setErrorCount(HipuWebViewClient client, int count) {
        client.errorCount = count;
        return count;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // An empty URL is consumed, so the WebView loads nothing.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        if (Log.getLogLevel() == 2) {
            LogUtils.v("HipuWebViewClient", "Checking url:" + url);
        }

        final String uriAsLower = url.toLowerCase();
        if (uriAsLower.startsWith("http://") || uriAsLower.startsWith("https://")) {
            // Matching shopping links get an app-source parameter and are opened as a scheme. If
            // that fails, they continue as normal web links.
            if (isTaobaoUrl(url)) {
                String appSchemeUrl = SchemeUtil.appendAppSource(url, "com.example.news");
                boolean r = SchemeUtil.openScheme(activityRef.get(), appSchemeUrl);
                if (r) {
                    return true;
                }
            }

            // Once the first page has finished and a launch URL is set, each further web link
            // opens in a new HipuWebViewActivity. Returning false lets this WebView load the link
            // itself.
            if (!TextUtils.isEmpty(launchUrl) && !loading) {
                if (activityRef != null) {
                    Activity activity = activityRef.get();
                    if (activity != null) {
                        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(activity)
                                .setUrl(url)
                                .setFromNewsContent(true));
                        return true;
                    }
                }
            }
            return false;
        } else {
            // Every non-web URL is consumed. App schemes only report a user action with the app's
            // name and are not opened here. Handled schemes are opened, and all others are
            // dropped.
            if (SchemeUtil.isAppScheme(url)) {
                String appName = SchemeUtil.getAppName(view.getContext(), url);
                if (!TextUtils.isEmpty(appName)) {
                    ContentValues values = new ContentValues();
                    values.put("app_name", appName);
                    new UserActionReporter.Builder(601)
                            .page(34)
                            .channelId(channelId)
                            .extras(values)
                            .report();
                }

            } else if (SchemeUtil.isHandledScheme(url)) {
                SchemeUtil.openScheme(view.getContext(), url);
            }
            return true;
        }
    }

    /**
     * Matching uses substrings over both http and https, so any URL that contains one of these
     * prefixes counts.
     */
    public static boolean isTaobaoUrl(String url) {
        return !TextUtils.isEmpty(url) &&
                (url.contains("http://ifeeds.tmall.com/content/edetail") ||
                        url.contains("http://ifeeds.taobao.com/content/edetail") ||
                        url.contains("http://mclick.simba.taobao.com/cc_im") ||
                        url.contains("https://ifeeds.tmall.com/content/edetail") ||
                        url.contains("https://ifeeds.taobao.com/content/edetail") ||
                        url.contains("https://mclick.simba.taobao.com/cc_im"));
    }
}
