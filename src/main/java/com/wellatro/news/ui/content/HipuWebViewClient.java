package com.wellatro.news.ui.content;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellatro.news.api.misc.resourcessupplier.WebViewResource;
import com.wellatro.news.ui.content.web.webViewResources.WebViewResourcesProvider;
import com.wellatro.news.util.SchemeUtil;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

/**
 * The client of a news page shown in a web view card. It hands page events to its listener,
 * serves stored page resources when the card allows it, opens the links of a finished page in a
 * new web screen, and opens app links in their app (a link that opened its app turns downloads
 * off for the page).
 */
public class HipuWebViewClient extends WebViewClient {

    public interface PageListener {
        void onPageFinished();

        void onPageCommitVisible();

        void onPageLoadError(int errorCode, String description, String failingUrl);
    }

    private final PageListener listener;
    private WeakReference<Activity> activityRef;
    private boolean shouldUseLocalResources;
    /**
     * Host of the finished page; once set, its links open in a new screen.
     */
    private String openNewPageHost;
    private boolean downloadDisabled;
    public String docId;
    public String webUrl;

    public HipuWebViewClient(PageListener listener) {
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        activityRef = activity == null ? null : new WeakReference<>(activity);
    }

    public void setShouldLocalWebViewResources(boolean shouldUseLocalResources) {
        this.shouldUseLocalResources = shouldUseLocalResources;
    }

    /**
     * A new document is about to load: its links load in place until it has finished.
     */
    public void setWebUrl(String docId, String url) {
        this.docId = docId;
        this.webUrl = url;
        openNewPageHost = null;
        downloadDisabled = false;
    }

    public boolean isDownloadDisabled() {
        return downloadDisabled;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        openNewPageHost = Uri.parse(url).getHost();
        if (listener != null) {
            listener.onPageFinished();
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        if (listener != null) {
            listener.onPageCommitVisible();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (listener != null) {
            listener.onPageLoadError(errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (shouldUseLocalResources) {
            WebViewResource resource = WebViewResourcesProvider.getInstance().getWebResource(url);
            if (resource != null) {
                return new WebResourceResponse(resource.getContentType(), "UTF-8",
                        new ByteArrayInputStream(resource.getContent().getBytes(Charset.forName("UTF-8"))));
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        String lowercaseUrl = url.toLowerCase();
        if (lowercaseUrl.startsWith("http://") || lowercaseUrl.startsWith("https://")) {
            Activity activity = activityRef == null ? null : activityRef.get();
            if (!TextUtils.isEmpty(openNewPageHost) && activity != null) {
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(activity)
                        .setUrl(url)
                        .fromNewsContent(true));
                return true;
            }
            return false;
        }
        if (SchemeUtil.openAppWithUrl(view.getContext(), url)) {
            downloadDisabled = true;
        }
        return true;
    }
}
