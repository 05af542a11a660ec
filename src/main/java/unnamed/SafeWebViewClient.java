/*
 * Filters WebView loads made through the string-URL callback. Non-file URLs load normally, while a
 * file URL whose canonical path lies outside the asset folder and the app's data, files and cache
 * directories gets an empty response. Paths are canonicalized on both sides before comparing, so
 * ".." segments cannot step out of an allowed root.
 */
package unnamed;

import android.annotation.TargetApi;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.CallSuper;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.PackageUtils;

import java.io.File;
import java.io.IOException;

public class SafeWebViewClient extends WebViewClient {
    // Non-file URLs pass; file URLs only from assets and the app's own directories.
    public final boolean isAllowedUrl(String url) {
        if (!url.startsWith("file")) {
            return true;
        }
        String path = canonicalPath(url);
        return path != null && (isUnder(path, "/android_asset") || isUnder(path, "/data/data/" + PackageUtils.getPackageName()) || isUnder(path, ContextUtil.getContext().getFilesDir()) || isUnder(path, ContextUtil.getContext().getCacheDir()) || isUnder(path, ContextUtil.getContext().getExternalCacheDir()) || isUnder(path, StorageUtil.getBaseCachePath()));
    }

    // The URL's path with "." and ".." resolved, or null when it has none or cannot be resolved.
    static String canonicalPath(String url) {
        String rawPath = Uri.parse(url).getPath();
        if (rawPath == null) {
            return null;
        }
        try {
            return new File(rawPath).getCanonicalPath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Matches the directory itself or anything below it; the separator suffix keeps
     * "/data/data/app2" from matching the base "/data/data/app". A null dir, such as an
     * unavailable external cache, gives false.
     */
    static boolean isUnder(String path, Object dir) {
        if (dir == null) {
            return false;
        }
        try {
            // String.valueOf lets the same check take both File and String roots.
            String base = new File(String.valueOf(dir)).getCanonicalPath();
            return path.equals(base) || path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    @CallSuper
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Returning null lets WebView load the URL itself.
        if (isAllowedUrl(url)) {
            return null;
        }
        // An empty response blocks the load.
        return new WebResourceResponse(null, null, null);
    }

    /**
     * Final, so subclasses cannot change this overload; it returns WebViewClient's default.
     */
    @Override
    @TargetApi(21)
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }
}
