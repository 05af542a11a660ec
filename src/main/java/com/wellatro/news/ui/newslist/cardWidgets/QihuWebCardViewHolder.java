/*
 * Shows a search-result card whose body is a web page from the card's first "onebox" sub-card,
 * loaded into an embedded WebView that starts at a fixed collapsed height and animates open to the
 * height the page reports. onBindViewHolder starts the load, remembers the loaded URL as a tag on
 * the WebView and sets mbShouldExpand. The chrome client records load progress, and the web client
 * starts the expansion once the page finishes at 100. Page script talks back through the
 * "container" object: one message sets the content height and another opens a link in the in-app
 * web activity. Load errors and two fixed error-page titles reset the flags so the next bind
 * reloads.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.YdSecureWebViewClient;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.web.YdContentWebView;
import com.wellatro.news.ui.newslist.data.QiHuSearchCard;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.ad.ui.webapp.AdChromeClient;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class QihuWebCardViewHolder extends BaseViewHolder<QiHuSearchCard> {
    public static final String TAG = QihuWebCardViewHolder.class.getName();
    public QiHuSearchCard mCard;

    public int cardLogId = 26;
    /**
     * Cleared on each bind, then taken from the onebox sub-card; sent as the "onebox_type" extra
     * in both click reports.
     */
    public String mOneboxType = "";

    public YdRelativeLayout mRootView;
    public YdContentWebView mWebView;
    public TextView mHintTextView;
    public View mFooterView;

    /**
     * Last progress (0 to 100) from the chrome client; reset to 0 whenever a new load starts so
     * onPageFinished cannot act on a stale 100.
     */
    public int mLoadProgress;

    public String mUrl;
    /**
     * Collapsed card height in pixels; the expanded height is this plus mWebViewHeight, e.g. 231 +
     * 360 = 591 px at density 3.
     */
    public final int mInitialCardHeight = DensityUtil.dp2px(77);
    /**
     * Web content height in pixels from the page's "setHeight" message; 0 means the page has not
     * reported yet, and no expansion is possible.
     */
    public int mWebViewHeight;

    /**
     * Becomes false after the first bind that has a URL, so that only later binds can replay an
     * unfinished expansion.
     */
    public boolean mbIsFirstShow = true;
    /**
     * True forces a reload on the next bind; cleared when expansion starts after a full load, set
     * again on a main-frame error or an error title.
     */
    public boolean mbShouldLoad = true;
    /**
     * True from the start of a load until the animation reaches full height or the load fails.
     */
    public boolean mbShouldExpand;

    public class QihuWebViewClient extends YdSecureWebViewClient {

        private QihuWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Clearing mbShouldLoad here lets a later bind with the same URL reuse the loaded page
            // instead of fetching it again.
            if (mbShouldExpand && 100 == mLoadProgress) {
                mbShouldLoad = false;
                startExpand();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // A failed page load cancels expansion and forces a reload on the next bind.
            if (request.isForMainFrame()) {
                mbShouldLoad = true;
                mbShouldExpand = false;
            }
        }
    }

    public class QihuWebChromeClient extends AdChromeClient {

        public QihuWebChromeClient(String TAG) {
            super(TAG);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Stored for the 100 check in onPageFinished.
            mLoadProgress = newProgress;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Either of these two page titles counts as a failed load, with the same reset as a
            // main-frame error.
            if (TextUtils.equals(title, "找不到网页") || TextUtils.equals(title, "网页无法打开")) {
                mbShouldLoad = true;
                mbShouldExpand = false;
            }
        }
    }

    public QihuWebCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_qihu_web);
        initWidgets();
    }

    public final void initWidgets() {
        mRootView = (YdRelativeLayout) findViewById(R.id.card_container);
        mHintTextView = (TextView) findViewById(R.id.hintTextView);
        mWebView = (YdContentWebView) findViewById(R.id.webView);
        mFooterView = findViewById(R.id.footer_layer);

        // If the layout has no WebView, nothing is configured here and onBindViewHolder returns
        // early.
        if (null != mWebView) {
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            // Page script reaches JsInterface as the global object "container", e.g.
            // container.search360(json).
            mWebView.addJavascriptInterface(new JsInterface(), "container");
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setWebViewClient(new QihuWebViewClient());
            mWebView.setWebChromeClient(new QihuWebChromeClient(TAG));
        }
    }

    public class JsInterface {

        /**
         * For Js calling
         */
        @JavascriptInterface
        public void search360(final String json) {
            // Methods marked @JavascriptInterface are called on a WebView background thread, so
            // the work is posted to the UI thread before any view is touched.
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // A message without "type" falls to "default" and is ignored; malformed
                        // JSON is caught and only logged. Example:
                        // {"type":"setHeight","data":120}.
                        String type = jsonObject.optString("type", "default");
                        switch (type) {
                            case "setHeight":
                                updateWebViewHeight(jsonObject);
                                break;
                            case "openWebView":
                                openExternalWebView(jsonObject);
                                break;
                            default:
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public final void updateWebViewHeight(JSONObject jsonObject) {
        // "data" is in dp and defaults to 0; at density 3, 120 becomes 360 px. The first value is
        // only stored so that startExpand can animate from the collapsed height, and later changed
        // values resize the card at once.
        int height = DensityUtil.dp2px(jsonObject.optInt("data", 0));
        if (0 == mWebViewHeight) {
            mWebViewHeight = height;
        } else if (mWebViewHeight != height) {
            mWebViewHeight = height;
            updateHeight();
        }
    }

    public final void openExternalWebView(JSONObject jsonObject) {
        // optString returns an empty string when "url" is missing, so nothing is reported or
        // opened.
        final String url = jsonObject.optString("url");

        if (!TextUtils.isEmpty(url)) {
            // Reads mCard, so this relies on a card having been bound before the page can send
            // this message.
            new Report.Builder(701)
                    .page(38)
                    .card(26)
                    .url(url)
                    .impressionId(mCard.impId)
                    .extraParams("onebox_type", mOneboxType)
                    .submit();

            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(url));
        }
    }

    public final void startExpand() {
        // Without a reported height there is nothing to expand to.
        if (0 == mWebViewHeight || null == mRootView) {
            return;
        }

        Animation.AnimationListener listener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ViewGroup.LayoutParams params = mRootView.getLayoutParams();
                // The flag is cleared only if the layout ended at the full target height;
                // otherwise mbShouldExpand stays true and a later bind replays the animation.
                if (null != params && params.height == mWebViewHeight + mInitialCardHeight) {
                    mbShouldExpand = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };

        // Animates the root from collapsed to collapsed plus web height over 300 ms.
        AnimationUtil.expandAnimation(mRootView, mInitialCardHeight, mWebViewHeight + mInitialCardHeight, 300, listener);
    }

    public final void updateHeight() {
        if (null == mRootView || null == mRootView.getLayoutParams()) {
            return;
        }
        ViewGroup.LayoutParams params = mRootView.getLayoutParams();
        // Sets the new total height directly, without animation, for height changes after the
        // first.
        params.height = mInitialCardHeight + mWebViewHeight;
        mRootView.setLayoutParams(params);
    }

    @Override
    public void onBindViewHolder(QiHuSearchCard card) {
        if (null == mWebView) {
            return;
        }
        mCard = card;
        mHintTextView.setText(card.query);
        // The footer is shown only when there is a "more" URL; a tap reports the "more" action and
        // opens that URL in the in-app web activity.
        if (!TextUtils.isEmpty(mCard.moreUrl)) {
            mFooterView.setVisibility(View.VISIBLE);
            mFooterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Report.Builder(701)
                            .page(38)
                            .card(26)
                            .url(mCard.moreUrl)
                            .actionId("more")
                            .impressionId(mCard.impId)
                            .extraParams("onebox_type", mOneboxType)
                            .submit();

                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(mCard.moreUrl));
                }
            });
        } else {
            mFooterView.setVisibility(View.GONE);
        }
        // Only the first sub-card is used, and only when its type is "onebox".
        mUrl = null;
        // Both are cleared so a recycled holder never keeps the previous card's URL or onebox
        // type.
        mOneboxType = "";
        if (null != mCard.cards && !mCard.cards.isEmpty()) {
            QiHuSearchCard.ExternalContentSearchCard externalContent = mCard.cards.get(0);
            if (null != externalContent) {
                if (TextUtils.equals(externalContent.type, "onebox")) {
                    mUrl = externalContent.url;
                    mOneboxType = externalContent.oneboxType;
                }
            }
            // Padding is removed whenever the sub-card list is non-empty, even if the first entry
            // is not a onebox.
            mRootView.setPadding(0, 0, 0, 0);
        }
        // No URL means no load, and mbIsFirstShow is left unchanged.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        // The URL last loaded into this WebView is kept on the view itself, so it survives
        // rebinding to other cards.
        String lastUrl = (String) mWebView.getTag(R.id.tag_content_data_url);
        // Reload when forced or when the URL differs. A first bind always loads because
        // mbShouldLoad starts true; after expansion has begun, rebinding with the same URL takes
        // the else branch.
        if (mbShouldLoad || !TextUtils.equals(mUrl, lastUrl)) {
            mLoadProgress = 0;
            mbShouldExpand = true;
            mWebView.loadUrl(mUrl);
            mWebView.setTag(R.id.tag_content_data_url, mUrl);
        } else {
            // Replays the expansion when the page is already loaded but the animation never
            // reached full height.
            if (!mbIsFirstShow && !mbShouldLoad && mbShouldExpand) {
                startExpand();
            }
        }
        mbIsFirstShow = false;
    }
}
