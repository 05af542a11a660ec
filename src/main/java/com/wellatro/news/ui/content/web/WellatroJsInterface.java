/*
 * Bridges page scripts in a WebView to the app, letting a page share a document, download an image
 * into the local cache, or read the current ad card as JSON. Share requests are filled in on the
 * UI thread, using the WebView's own title and URL where the page left them empty, and are then
 * passed to a wrapped EnhancedJsInterface. Image downloads write their target path into a field
 * that the completion callback later reads through onResponse.
 */
package com.wellatro.news.ui.content.web;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.tasks.OnDownloadListenerWrapper;
import com.wellatro.news.tasks.YdImageFileDownLoadHelper;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.util.Log;

import java.io.File;

import org.json.JSONException;

public class WellatroJsInterface extends JsBasedInterface implements Response.Listener<Void> {
    public static final String TAG = "WellatroJsInterface";

    /**
     * Set by _onDownloadImage before the download starts and read by onResponse when a download
     * finishes, so it holds the path of the latest request.
     */
    public String localImagePath;
    public final EnhancedJsInterface _jsInterface;

    public WellatroJsInterface(@NonNull WebViewContext webViewContext) {
        super();
        _jsInterface = new EnhancedJsInterface(webViewContext);
        _jsInterface.setEnableSecurityCheck(false);
        // mWebViewContext is inherited from JsBasedInterface and supplies the activity, WebView
        // and ad card that the bridge methods read.
        mWebViewContext = webViewContext;
    }

    @JavascriptInterface
    public void _onData(final String title, final String content, final String url, final String imageUrl, final String wechatappDocid) {
        // JavaScript interface calls arrive on a WebView background thread, and WebView getters
        // such as getTitle and getUrl must run on the UI thread, so all the work is posted there.
        mWebViewContext.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String _title = title;
                String _content = content;
                String _url = url;

                WebView webView = mWebViewContext.webView;

                if (TextUtils.isEmpty(_title)) {
                    // An empty title from the page falls back to the loaded page's own title.
                    _title = webView.getTitle();
                }

                if (TextUtils.isEmpty(_content)) {
                    _content = "";
                }

                if (TextUtils.isEmpty(_url)) {
                    // An empty URL falls back to the WebView's current URL.
                    _url = webView.getUrl();
                }

                // When a doc id is supplied, a small-program URL built from it replaces the page
                // URL as the shared link; otherwise the page URL is shared as is.
                String _smallProgramUrl = _url;
                if (!TextUtils.isEmpty(wechatappDocid)) {
                    _smallProgramUrl = ShareUtil.buildDocShareSmallProgramUrl(wechatappDocid, 0);
                }

                share(_title, _content, _smallProgramUrl, imageUrl);
            }
        });
    }

    @JavascriptInterface
    public void _onDownloadImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The local path is derived from the remote URL by StorageUtil.
            localImagePath = StorageUtil.getCacheFileName(url, 0, null);
            YdImageFileDownLoadHelper.downloadImageFile(url, localImagePath, new OnDownloadListenerWrapper(){
                @Override
                public void onFinish(String url, File file) {
                    super.onFinish(url, file);
                    // Reuses the Volley listener method, passing null, to log the result once the
                    // file is written.
                    onResponse(null);
                }
            });
        }
    }

    @Override
    public void reset() {
    }

    @JavascriptInterface
    public void share(String title, String content, String url, String imageUrl) {
        // Called directly from scripts, this skips the title and URL fallbacks that _onData
        // applies.
        _jsInterface.shareWithContentWithUrl(title, content, url, imageUrl);
    }

    @JavascriptInterface
    public String getAdInfo() {
        if (mWebViewContext != null && mWebViewContext.mAdCard != null) {
            try {
                return mWebViewContext.mAdCard.toExternalJSON().toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached when there is no context, no ad card, or the JSON conversion throws, so the page
        // gets an empty object rather than null.
        return "{}";
    }

    @Override
    public void onResponse(Void response) {
        // Only logs on success; a missing file produces no output.
        if (new File(localImagePath).exists()) {
            Log.d(TAG, "File: " + localImagePath + " download success.");
        }
    }
}
