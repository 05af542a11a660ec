/*
 * A full-screen web page activity that loads a fixed events address into a WebView with JavaScript
 * and DOM storage turned on. It exposes two bridge objects to the page under the names container
 * and android. onCreate colours the window behind the translucent status bar, inflates the layout,
 * and wires the swipe listener and web clients before loading the page. The url, progressBar and
 * loading fields are public, so helper classes given this activity can reach them. Pressing back
 * blanks the page, and detaching blanks it and also destroys the WebView.
 */
package com.wellatro.news.ui.settings;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.report.protoc.Page;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportProxy;

import unnamed.SwipeListener;
import unnamed.ChannelWebChromeClient;
import unnamed.ChannelWebViewClient;
import unnamed.ContainerJsBridge;
import unnamed.AndroidJsBridge;

@Deprecated
public class HuoDongActivity extends HipuBaseAppCompatActivity {
    private static final String logTag = HuoDongActivity.class.getSimpleName();

    public String url;
    public ProgressBar progressBar = null;
    public boolean loading = false;

    protected WebView webView;
    SwipableVerticalLinearLayout swipeLayout = null;

    @Override
    public int getPageEnumId() {
        return Page.PageActivityView;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView of the base makes the status bar translucent, with its text colour for
        // the night mode; the window behind it takes the colour of the top bar.
        if (NightModeConfig.getInstance().getNightMode()) {
            // In both modes the decor view is coloured only when translucent status bars are
            // supported; otherwise the window keeps its default background.
            if (SystemBarUtils.supportTranslucentStatusBar()) {
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.topbar_gray_background));
            }
        } else {
            if (SystemBarUtils.supportTranslucentStatusBar()) {
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.topbar_white_background));
            }
        }

        setContentView(R.layout.activity_web_view);

        webView = (WebView) findViewById(R.id.form_content);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        swipeLayout = (SwipableVerticalLinearLayout)findViewById(R.id.swipe_layout);
        swipeLayout.setOnSwipingListener(new SwipeListener(this));
        Intent preIntent = getIntent();

        // Every launch loads this same address, and onRefresh checks that it is set before
        // reloading.
        url = "http://m.newsapp.example/events?ver=1426128320090";

        webView.setWebChromeClient(new ChannelWebChromeClient(this));
        webView.setWebViewClient(new ChannelWebViewClient(this));
        // The bridges are added before loadUrl, so the page's scripts can see the container and
        // android objects on the first load.
        webView.addJavascriptInterface(new ContainerJsBridge(this), "container");
        webView.addJavascriptInterface(new AndroidJsBridge(this, null), "android");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            settings.setAllowContentAccess(false);
        }
        settings.setBuiltInZoomControls(false);

        webView.loadUrl(url);

        ReportProxy.logEvent(this, "PageActivityView");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onBack(View v) {
        onBackPressed();
    }

    public void onRefresh(View v) {
        // Does nothing until onCreate has set url and webView; otherwise it shows the progress bar
        // and reloads the current page.
        if (!TextUtils.isEmpty(url) && webView != null) {
            progressBar.setVisibility(View.VISIBLE);
            webView.reload();
        }
    }

    public static String getLogTag() {
        return logTag;
    }

    public void openChannel(String name, String query, String channeInfo) {
        // sourceType only records whether a name was given: it is 3 for a null or empty name and 0
        // otherwise.
        int sourceType = 0;
        if (TextUtils.isEmpty(name)) {
            sourceType = 3;
        }

        // A channel without an id opens as a keyword page.
        Channel channel = new Channel();
        if (sourceType != 3) {
            channel.id = name;
        }
        // The query becomes the channel name in both cases; for example, name "" and query
        // "football" launch a channel that has no id and is named football.
        channel.name = query;
        ChannelRouter.launchNormalChannel(this, channel, "");
    }

    @Override
    public void onBackPressed() {
        // Loading a blank page first unloads the current one before the activity finishes.
        webView.loadUrl("about:blank");
        super.onBackPressed();
        // This is called after super so that the exit has no enter animation and this screen
        // slides out to the bottom right.
        this.overridePendingTransition(0, R.anim.slide_out_bottom_right);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            // Teardown errors are only printed, so a failing destroy does not break the detach.
            try {
                webView.loadUrl("about:blank");
                webView.destroy();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
