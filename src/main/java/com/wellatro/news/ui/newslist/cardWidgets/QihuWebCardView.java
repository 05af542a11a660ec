/*
 * Shows a search card whose body is a web page. setItemData sets the query title and an optional
 * "more" footer, then loads the first result's URL into an embedded WebView when that result has
 * type "onebox". The page talks back through a JavaScript bridge: it reports its content height,
 * which makes the card a fixed header height plus that height, and it asks to open links, which
 * are reported and then opened in HipuWebViewActivity. setItemData and the web and chrome clients
 * share load state through mLoadProgress, mbShouldLoad and mbShouldExpand. A page that finishes at
 * full progress starts an expand animation, and a failed load allows a reload on the next bind.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.YdSecureWebViewClient;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.web.YdContentWebView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.QiHuSearchCard;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.ad.ui.webapp.AdChromeClient;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.report.Report;

import org.json.JSONException;
import org.json.JSONObject;

public class QihuWebCardView extends YdRelativeLayout implements FeedUiController.ISupportLayoutReplacement {
    public static final String TAG = QihuWebCardView.class.getName();
    public int cardLogId = 26;
    public QiHuSearchCard mCard;
    public TextView mHintTextView;
    public YdContentWebView mWebView;
    public boolean mbInited;
    public View mFooterView;
    /**
     * Last progress reported by the chrome client; it is reset to 0 before each load and must be
     * 100 before onPageFinished will expand.
     */
    public int mLoadProgress;
    /**
     * Starts true and is cleared once a page finishes at full progress. A main-frame error or a
     * matching error title sets it true again, which makes the next setItemData reload even when
     * the URL is the same.
     */
    public boolean mbShouldLoad;
    public YdRelativeLayout mRootView;
    /**
     * Onebox URL chosen for the current card; null when the first result is not a onebox.
     */
    public String mUrl;
    public String mOneboxType = "";
    /**
     * Page content height in pixels as last reported by the page; 0 until the first report.
     */
    public int mWebViewHeight;
    /**
     * Card height without the web content; the expanded height is this plus mWebViewHeight.
     */
    public final int mInitialCardHeight = DensityUtil.dp2px(77);
    /**
     * Cleared after the first bind that has a URL, so an expand on an unchanged URL is replayed
     * only on later binds.
     */
    public boolean mbIsFirstShow = true;

    /**
     * Set when a load starts and cleared when an expand ends at the full height or when a load
     * fails.
     */
    public boolean mbShouldExpand;

    public QihuWebCardView(Context context) {
        this(context, null);
    }

    public QihuWebCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mbShouldLoad = true;
        init(context);
    }

    public QihuWebCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mbShouldLoad = true;
        init(context);
    }

    public final void init(Context context) {
        // The layout is inflated into this view itself, so the lookups in initWidgets search its
        // children.
        LayoutInflater.from(context).inflate(R.layout.qihu_webview_card, this);
    }

    public int getLayoutId() {
        return R.layout.qihu_webview_card;
    }

    @Override
    public int getNewStyleId() {
        // Alternative layout resource offered through the layout-replacement interface.
        return R.layout.qihu_webview_card_new;
    }

    public final void initWidgets() {
        // Runs only once, so the WebView settings, the bridge and both clients are attached on the
        // first call only.
        if (mbInited) {
            return;
        }
        mbInited = true;
        mRootView = (YdRelativeLayout) findViewById(R.id.root_view);
        mHintTextView = (TextView) findViewById(R.id.tv_title);
        mWebView = (YdContentWebView) findViewById(R.id.qihu_webview);
        mFooterView = findViewById(R.id.hint_container);
        if (mWebView != null) {
            // JavaScript must be enabled for the page to call the bridge registered below.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            // The page reports its height and link clicks through this bridge
            mWebView.addJavascriptInterface(new JsInterface(), "container");
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setWebViewClient(new QihuWebViewClient());
            mWebView.setWebChromeClient(new QihuWebChromeClient(TAG));
        }

    }

    public void setItemData(Card card) {
        initWidgets();
        // For any other card type, or a layout without the WebView, nothing else happens after
        // initWidgets.
        if (mWebView != null && card instanceof QiHuSearchCard) {
            mCard = (QiHuSearchCard) card;
            mHintTextView.setText(mCard.query);
            if (!TextUtils.isEmpty(mCard.moreUrl)) {
                mFooterView.setVisibility(View.VISIBLE);
                mFooterView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Report.Builder(701).page(38).card(26)
                                .url(mCard.moreUrl).actionId("more")
                                .impressionId(mCard.impId)
                                .extraParams("onebox_type", mOneboxType).submit();
                        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(mCard.moreUrl));
                    }
                });
            } else {
                mFooterView.setVisibility(View.GONE);
            }
            // Reset on every bind so that a card whose first result is not a onebox does not keep
            // the previous card's URL or type.
            mUrl = null;
            mOneboxType = "";
            if (mCard.cards != null && !mCard.cards.isEmpty()) {
                QiHuSearchCard.ExternalContentSearchCard exc = mCard.cards.get(0);
                // Only the first result is checked, and its URL is taken only when its type is
                // exactly "onebox".
                if (exc != null && TextUtils.equals(exc.type, "onebox")) {
                    mUrl = exc.url;
                    mOneboxType = exc.oneboxType;
                }
                mRootView.setPadding(0, 0, 0, 0);
            }
            if (!TextUtils.isEmpty(mUrl)) {
                // The URL last loaded is kept as a tag on the WebView itself.
                String currentUrl = (String) mWebView.getTag(R.id.html_url_tag);
                // The same URL has already loaded fully, so it is not reloaded; the expand is
                // replayed only when an earlier expand never completed.
                if (!mbShouldLoad && TextUtils.equals(mUrl, currentUrl)) {
                    if (!mbIsFirstShow && !mbShouldLoad && mbShouldExpand) {
                        startExpand();
                    }
                } else {
                    // Either the URL is new or the previous load failed. Progress is reset so that
                    // onPageFinished waits for this load to reach 100, and the expand is armed
                    // again.
                    mLoadProgress = 0;
                    mbShouldExpand = true;
                    mWebView.loadUrl(mUrl);
                    mWebView.setTag(R.id.html_url_tag, mUrl);
                }
                mbIsFirstShow = false;
            }
        }
    }

    public final void updateHeight() {
        if (mRootView != null && mRootView.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = mRootView.getLayoutParams();
            // For example, if dp2px gives 154 for the 77 dp header and the page reported 240, the
            // card becomes 394 px tall.
            params.height = mInitialCardHeight + mWebViewHeight;
            mRootView.setLayoutParams(params);
        }
    }

    public final void updateWebViewHeight(JSONObject data) {
        // The "data" field carries the height before dp2px conversion; when it is missing the
        // height is 0.
        int height = DensityUtil.dp2px(data.optInt("data", 0));
        // The first report only records the height, and the expand animation applies it. A later,
        // different value resizes at once through updateHeight, and a repeated value does nothing.
        // A first report of 0 leaves the height at 0, so the next report is again treated as the
        // first.
        if (mWebViewHeight == 0) {
            mWebViewHeight = height;
        } else if (mWebViewHeight != height) {
            mWebViewHeight = height;
            updateHeight();
        }
    }

    public final void openExternalWebView(JSONObject data) {
        // optString yields an empty string when "url" is absent, so such a message is ignored.
        String url = data.optString("url");
        if (!TextUtils.isEmpty(url)) {
            // setItemData assigns mCard before it calls loadUrl, so the page can only send this
            // message after a card is bound.
            new Report.Builder(701).page(38).card(26)
                    .url(url).impressionId(mCard.impId)
                    .extraParams("onebox_type", mOneboxType).submit();
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(url));
        }
    }

    public final void startExpand() {
        // Nothing animates until the page has reported a non-zero height.
        if (mWebViewHeight != 0 && mRootView != null) {
            // Animates the root height from header only to header plus web height, with 300 as the
            // duration argument.
            AnimationUtil.expandAnimation(mRootView, mInitialCardHeight, mInitialCardHeight + mWebViewHeight, 300, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ViewGroup.LayoutParams params = mRootView.getLayoutParams();
                    // The flag is cleared only when the layout ended at the current target height;
                    // otherwise mbShouldExpand stays set and a later bind tries again.
                    if (params != null && params.height == mWebViewHeight + mInitialCardHeight) {
                        mbShouldExpand = false;
                    }
                }
            });
        }
    }

    public class QihuWebViewClient extends YdSecureWebViewClient {
        private QihuWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Expands only when this load reached full progress and an expand is armed. Clearing
            // mbShouldLoad stops the same URL from being reloaded on later binds.
            if (mbShouldExpand && mLoadProgress == 100) {
                mbShouldLoad = false;
                startExpand();

            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of sub-resources are ignored; only a failed main page allows a reload and
            // cancels the expand.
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
            // Stored for onPageFinished, which expands only at 100.
            mLoadProgress = newProgress;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title equal to either of these two fixed strings is handled like a main-frame load
            // error.
            if (TextUtils.equals(title, "找不到网页") || TextUtils.equals(title, "网页无法打开")) {
                mbShouldLoad = true;
                mbShouldExpand = false;
            }
        }
    }

    public class JsInterface {
        @JavascriptInterface
        public void search360(final String postMessage) {
            // Methods marked JavascriptInterface are not called on the UI thread, so the work is
            // posted to the UI thread, where views can be changed.
            ThreadUtils.post2UI(new Runnable() {
                public void run() {
                    if (TextUtils.isEmpty(postMessage)) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(postMessage);
                        // The message is a JSON object whose "type" picks the action, and a
                        // missing type maps to "default"; for example
                        // {"type":"setHeight","data":120} sets the web content height.
                        String type = jsonObject.optString("type", "default");
                        switch (type) {
                            case "setHeight":
                                updateWebViewHeight(jsonObject);
                                break;

                            case "openWebView":
                                openExternalWebView(jsonObject);
                                break;
                            // The remaining known types and any unknown type are ignored.
                            case "share":
                            case "clickEvent":
                            case "default":
                            default:
                                break;
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is logged and the message is dropped.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
