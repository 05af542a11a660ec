/*
 * Hosts a hybrid web page in a frame whose state layout shows either the page or an error view.
 * initView sets up the web view and appends a brand tag to its user agent. show loads a URL only
 * when it differs from the current page or the previous load failed. MyWebViewClient records
 * main-frame errors and switches the state layout when a page finishes, and a tap on the error
 * view retries with the activity's hybrid URL. While attached, the view listens on EventBus to
 * refresh the page's progress through JavaScript, and to close the view or open a link when the
 * page asks.
 */
package com.wellatro.news.ui.lovereward.presentation.rewardview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.wellatro.customwidgets.layout.StateLayout;
import com.wellatro.news.R;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.YdSecureWebViewClient;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.web.WebViewContext;
import com.wellatro.news.ui.content.web.YdContentWebView;
import com.wellatro.news.ui.lovereward.event.LoveRewardJsToNativeEvent;
import com.wellatro.news.ui.lovereward.event.TacitUpdateEvent;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoveRewardWebHomeView extends FrameLayout implements View.OnClickListener {
    public static String TAG = LoveRewardWebHomeView.class.getSimpleName();

    public StateLayout stateLayout;
    public YdContentWebView webView;
    /**
     * Set by MyWebViewClient on a main-frame error and cleared before each load that show starts.
     */
    public boolean loadError;
    /**
     * Starts true and this class only ever sets it to true, so show reloads the same URL only
     * after a failed load.
     */
    public boolean hasLoadUrl = true;
    public CloseLoveRewardViewListener mCloseLoveRewardViewListener;

    public LoveRewardWebHomeView(Context context) {
        super(context);
        initView(context);
    }

    public LoveRewardWebHomeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoveRewardWebHomeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.love_reward_web_home_view, this);
        stateLayout = (StateLayout) findViewById(R.id.state_layout);
        // Taps on the error view arrive at onClick, which retries the load.
        stateLayout.setErrorClickListener(this);
        webView = (YdContentWebView) findViewById(R.id.ad_web_view);
        webView.setWebViewClient(new MyWebViewClient());
        // The context passed in must be an Activity, or this cast throws ClassCastException.
        final WebViewContext webViewContext = new WebViewContext(webView, (Activity) context, "millionReward");
        webViewContext.configWebView();
        //User-Agent
        String userAgent = webView.getSettings().getUserAgentString();
        // Appends the device brand to the existing user agent, e.g. "<default UA>
        // WellatroZixunBRAND=" + Build.BRAND.
        userAgent = userAgent + " WellatroZixunBRAND=" + Build.BRAND;
        webView.getSettings().setUserAgentString(userAgent);
    }

    public void updateNodeList(){
        // Calls the page's refreshProgress function; void(0) keeps the javascript: URL from
        // replacing the page content.
        webView.runJavaScriptAfterPageLoaded("javascript:window.refreshProgress();void(0);");
    }

    /**
     * Each override calls super first, so the base client's handling still runs.
     */
    public class MyWebViewClient extends YdSecureWebViewClient {

        private MyWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // loadError is set by onReceivedError before the page finishes. Only main-frame
            // failures set it, so failed subresources do not show the error state.
            if (loadError) {
                stateLayout.showError();
            } else {
                stateLayout.showContent();
            }
            // Runs on every finish, including failed loads, after the state layout has switched.
            webView.onPageLoadFinished();
            LogUtils.d(TAG, "onPageFinished");
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                loadError = true;
            }
        }

    }

    /**
     * Example: the first call with URL A loads A. A later call with A after a successful load does
     * nothing. After a main-frame error, the same call loads A again.
     */
    public void show(String url) {
        if (!TextUtils.equals(webView.getUrl(), url)) {
            // Clearing the flag before loading keeps an earlier error from showing when the new
            // page finishes.
            loadError = false;
            webView.loadUrl(url);
        } else if (!hasLoadUrl || loadError) {
            hasLoadUrl = true;
            loadError = false;
            webView.loadUrl(url);
        }
    }

    public void setCloseLoveRewardViewListener(CloseLoveRewardViewListener listener) {
        mCloseLoveRewardViewListener = listener;
    }

    public interface CloseLoveRewardViewListener {
        void onCloseLoveRewardView();
    }



    @Override
    public void onClick(View view){
        show(LoveActivityInfoUtil.getHybridUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // A TacitUpdateEvent refreshes the page only when tacitChange is true.
        if (event instanceof TacitUpdateEvent){
            TacitUpdateEvent e = (TacitUpdateEvent)event;
            if (e.tacitChange){
                updateNodeList();
            }
        }
        if (event instanceof LoveRewardJsToNativeEvent){
            LoveRewardJsToNativeEvent Event = (LoveRewardJsToNativeEvent) event;

            // Type 1 calls the close listener without a null check, so one must be set before the
            // page can send it. Type 2 opens Url in a new web activity when it is non-empty. Other
            // types are ignored.
            if (Event.type == 1){
                mCloseLoveRewardViewListener.onCloseLoveRewardView();
            }else if(Event.type == 2){
                if (!TextUtils.isEmpty(Event.Url)){
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                            .url(Event.Url)
                            .toolbarType("top").title(("")));
                }
            }
        }

    }

}
