/*
 * Links a content page's YdContentWebView to its host activity and to the card it shows.
 * setupWebView configures the WebView and registers three JavaScript bridges. The bridges are also
 * kept in handlers, so anyHandlerReady and resetExposure can reach each one. Changing the card
 * with setCard or updateCardInfo resets exposure state on the controller and on every handler.
 * When the host is a NewsActivity, setContentView must be called before isVisibleToUser, which
 * dereferences contentView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.NewsContentView;
import com.wellatro.news.ui.content.web.EnhancedJsInterface;
import com.wellatro.news.ui.content.web.YdContentWebView;
import com.wellatro.news.ui.newsmain.NewsActivity;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.ui.content.web.WellatroJsInterface;

public class ContentWebController {

    @Nullable
    public Card card;
    public AdvertisementCard adCard;
    public final String contentId;
    public final YdContentWebView webView;
    public final Activity activity;

    public NewsContentView contentView;
    /**
     * Bridges registered by setupWebView, in registration order.
     */
    public List<BaseJsBridge> handlers = new ArrayList<>(5);

    /**
     * Cleared by resetExposure; lastShowTime is not touched there.
     */
    public long lastExposeTime;
    public long lastShowTime;
    public boolean exposed;

    /**
     * Page timer taken from a NewsActivity host; it stays null for any other activity.
     */
    public WebPageTimer webProfiler;

    public ContentWebController(@NonNull YdContentWebView webView, @NonNull Activity activity, @NonNull String contentId) {
        this.activity = activity;
        this.contentId = contentId;
        this.webView = webView;
        if (activity instanceof NewsActivity) {
            webProfiler = ((NewsActivity) activity).getWebProfiler();
        }
    }

    /**
     * Records the bridge and returns it, so the result can go straight into
     * addJavascriptInterface.
     */
    public BaseJsBridge addHandler(BaseJsBridge handler) {
        handlers.add(handler);
        return handler;
    }

    public boolean isVisibleToUser() {
        boolean isVisible;
        // Visible only inside a NewsActivity that is not showing its push splash, and then only
        // when the content view reports the WebView as visible.
        if (this.activity instanceof NewsActivity && !((NewsActivity) activity).isPushSplash()) {
            isVisible = contentView.isWebViewVisible();
        } else {
            isVisible = false;
        }
        return isVisible;
    }

    @SuppressLint("JavascriptInterface")
    public void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // JavaScript and file access are enabled, but on API 16 and above, pages loaded from file
        // URLs may not read other files or other origins.
        webSettings.setAllowFileAccess(true);

        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some insecure subresources instead of
            // blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setSavePassword(false);

        // Bridges are exposed to page scripts as container, android and wellatro. Each call also
        // appends to handlers, so running setupWebView twice registers every bridge twice in that
        // list.
        webView.addJavascriptInterface(addHandler(new EnhancedJsInterface(this)), "container");
        webView.addJavascriptInterface(addHandler(new NewsJsBridge(this)), "android");
        webView.addJavascriptInterface(addHandler(new WellatroJsInterface(this)), "wellatro");

        // remove interfaces that older WebViews expose by default
        if (SDK_INT >= Build.VERSION_CODES.HONEYCOMB && SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (webView != null) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
        }
    }

    public NewsContentView getContentView() {
        return contentView;
    }

    public YdContentWebView getWebView() {
        return webView;
    }

    /**
     * True if at least one handler reports ready, false when none are registered. The |= calls
     * isReady on every handler without stopping early.
     */
    public boolean anyHandlerReady() {
        boolean ready = false;
        for (BaseJsBridge h : handlers) {
            ready |= h.isReady();
        }
        return ready;
    }

    /**
     * Zeroes the exposure time, clears the exposed flag and resets each bridge, so exposure is
     * tracked afresh for the current card.
     */
    public final void resetExposure() {
        lastExposeTime = 0;
        exposed = false;
        for (BaseJsBridge h :
                handlers) {
            h.reset();
        }
    }

    /**
     * Unlike setCard, this does not reset exposure.
     */
    public void setAdCard(AdvertisementCard adCard) {
        this.adCard = adCard;
    }

    public void setCard(@Nullable Card card) {
        this.card = card;
        resetExposure();
    }

    /**
     * Builds a minimal Card that has only id, log_meta and impId set, makes it current, and resets
     * exposure as setCard does.
     */
    public void updateCardInfo(String cardId, String logMeta, String impId) {
        Card card = new Card();
        card.id = cardId;
        card.log_meta = logMeta;
        card.impId = impId;
        this.card = card;
        resetExposure();
    }

    public void setContentView(NewsContentView contentView) {
        this.contentView = contentView;
    }

}
