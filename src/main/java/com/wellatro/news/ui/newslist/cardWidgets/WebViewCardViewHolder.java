/*
 * Shows a card as a web page inside a list item. The constructor sets up the WebView once:
 * transparent background, its own client, no horizontal movement, an extended user agent, and
 * WebViewContext configuration. Each bind stores the card, sends an impression report for two card
 * types, loads cardUrl only when it differs from the page already shown, and chooses the
 * background and bottom bar from the channel. While attached, the holder observes the host
 * lifecycle so the WebView is paused, resumed and destroyed along with it.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.wellatro.news.ui.YdSecureWebViewClient;
import com.wellatro.news.ui.content.web.WebViewContext;
import com.wellatro.news.ui.content.web.YdContentWebView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.olympic.OlympicTopicCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.report.Report;

public class WebViewCardViewHolder extends BaseItemViewHolderWithExtraData<OlympicTopicCard, BaseCardViewActionHelper<OlympicTopicCard>> implements LifecycleObserver {
    private View rootView;
    private View bottomView;
    private YdContentWebView mWebView;
    private String pageUrl = "http://cards.example:7066/app/world-cup-card/score-card";
    private String schedulePage = "http://cards.example:7066/app/world-cup-card/schedule-card?debug=1";

    private OlympicTopicCard mCardData;

    public WebViewCardViewHolder(ViewGroup parent) {
        super(parent, 2131559090, new BaseCardViewActionHelper());
        initWidgets();
    }

    @Override
    public void onBindViewHolder(OlympicTopicCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        mCardData = card;
        showItemData();
    }

    private void initWidgets() {
        rootView = itemView.findViewById(2131365708);
        bottomView = itemView.findViewById(2131362342);
        mWebView = itemView.findViewById(2131367379);
        mWebView.setBackgroundColor(0);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setCanMoveHorizontal(false);
        WebSettings webSettings = mWebView.getSettings();
        String oldAgent = webSettings.getUserAgentString();
        // Adds a token with the device brand to the default user agent, so the loaded page can
        // read the brand from its request headers.
        String newAgent = oldAgent + " WellatroZixunBRAND=" + Build.BRAND;
        webSettings.setUserAgentString(newAgent);
        // The cast requires the holder's context to be an Activity; any other context throws
        // ClassCastException here.
        WebViewContext webcontext = new WebViewContext(mWebView, (Activity) getContext(), "worldCup");
        webcontext.configWebView();
    }

    private void showItemData() {
        // Match cards and points cards each send their own impression report on every bind; any
        // other card type sends none.
        if (TextUtils.equals("worldcup_match_card", mCardData.cardType)) {
            new Report.Builder(2501)
                    .eventId("YD_O_1637722963038")
                    .page(17)
                    .card(6658)
                    .channelFromId(mCardData.channelFromId)
                    .submit();
        } else if (TextUtils.equals("worldcup_points_card", mCardData.cardType)) {
            new Report.Builder(2501)
                    .eventId("YD_O_1665382768963")
                    .page(17)
                    .card(6657)
                    .channelFromId(mCardData.channelFromId)
                    .submit();
        }
        // The channel check decides both the background color and whether the bottom view may be
        // shown.
        boolean isOlympic = "u9607".equals(mCardData.channelFromId);
        // Skipping a reload when the URL is unchanged keeps the page's current state when the same
        // card is bound again; TextUtils.equals also treats two nulls as equal.
        if (!TextUtils.equals(mCardData.cardUrl, mWebView.getUrl())) {
            mWebView.loadUrl(mCardData.cardUrl);
        }

        if (isOlympic) {
            rootView.setBackgroundColor(getResources().getColor(2131101435));
        } else {
            rootView.setBackgroundColor(getResources().getColor(2131101248));
        }

        // The bottom view is shown only when the card is in that channel and its showBottom flag
        // is set.
        bottomView.setVisibility(isOlympic && mCardData.showBottom ? View.VISIBLE : View.GONE);
    }

    public class MyWebViewClient extends YdSecureWebViewClient {

        private MyWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Tells the content WebView that loading has finished, after the base client has
            // handled the event.
            mWebView.onPageLoadFinished();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Registering here and removing in onDetach means only holders currently on screen follow
        // the host's pause, resume and destroy events.
        getLifecycleOwner().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // After the host is destroyed the WebView is torn down, so this holder must not be bound
        // again afterwards.
        if (mWebView != null) {
            mWebView.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getLifecycleOwner().getLifecycle().removeObserver(this);
    }

}
