package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.CallSuper;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.PackageUtils;

public class SafeWebViewClient extends WebViewClient {
    // Non-file URLs pass; file URLs only from assets and the app's own directories.
    public final boolean isAllowedUrl(String url) {
        return !url.startsWith("file") || url.startsWith("file:///android_asset") || url.startsWith("file:///data/data/" + PackageUtils.getPackageName()) || url.startsWith("file://" + ContextUtil.getContext().getFilesDir()) || url.startsWith("file://" + ContextUtil.getContext().getCacheDir()) || url.startsWith("file://" + ContextUtil.getContext().getExternalCacheDir()) || url.startsWith("file://" + StorageUtil.getBaseCachePath());
    }

    @Override
    @CallSuper
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (isAllowedUrl(url)) {
            return null;
        }
        // An empty response blocks the load.
        return new WebResourceResponse(null, null, null);
    }

    /**
     * This overload is final and calls super, whose default forwards to the String overload.
     * Requests on API 21 and above therefore pass the same URL check, and subclasses cannot bypass
     * it.
     */
    @Override
    @TargetApi(21)
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }
}
