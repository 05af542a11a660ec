package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.CallSuper;

import com.wellatro.news.util.ContextUtil;

public class SafeWebViewClient2 extends WebViewClient {

    /**
     * Only URLs that start with "file" are restricted; all other schemes pass. A file URL's path,
     * with "." and ".." resolved, must lie under the assets folder, the app's data directory, or
     * its files, cache or external cache directory.
     */
    public final boolean isAllowedUrl(String url) {
        if (url.startsWith("file")) {
            String path = SafeWebViewClient.canonicalPath(url);
            if (path != null && (SafeWebViewClient.isUnder(path, "/android_asset")
                    || SafeWebViewClient.isUnder(path, "/data/data/" + ContextUtil.getApplicationContext().getPackageName())
                    || SafeWebViewClient.isUnder(path, ContextUtil.getApplicationContext().getFilesDir())
                    || SafeWebViewClient.isUnder(path, ContextUtil.getApplicationContext().getCacheDir())
                    || SafeWebViewClient.isUnder(path, ContextUtil.getApplicationContext().getExternalCacheDir())))
            {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // WebViewClient's default implementation of this overload forwards the request URL to the
        // String overload, so the file check still applies.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    @CallSuper
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // An empty response with no MIME type, encoding or data blocks the load; null lets WebView
        // load normally.
        if (!isAllowedUrl(url)) {
            WebResourceResponse response = new WebResourceResponse(null, null, null);
            return response;
        }
        return null;
    }
}
