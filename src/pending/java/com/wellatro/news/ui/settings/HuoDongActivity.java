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

import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.ui.HipuBaseActivity;
import com.wellatro.news.ui.lists.ContentListActivity;
import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;

import unnamed.Analytics;
import unnamed.SwipeListener;
import unnamed.ChannelWebChromeClient;
import unnamed.ChannelWebViewClient;
import unnamed.ContainerJsBridge;
import unnamed.AndroidJsBridge;

@Deprecated
public class HuoDongActivity extends HipuBaseActivity {
    private static final String logTag = HuoDongActivity.class.getSimpleName();

    public String url;
    public ProgressBar progressBar = null;
    public boolean loading = false;

    protected WebView webView;
    SwipableVerticalLinearLayout swipeLayout = null;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        pageName = "uiActivity";
        super.onCreate(savedInstanceState);
        if (nightMode) {
            if (HipuApplication.enableTranslucentStatusBar(this, false)) {
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.topbar_gray_background));
            }
        } else {
            if (HipuApplication.enableTranslucentStatusBar(this, true)) {
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.topbar_white_background));
            }
        }

        initWindowStyle();
        setContentView(R.layout.activity_web_view);

        webView = (WebView) findViewById(R.id.form_content);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        swipeLayout = (SwipableVerticalLinearLayout)findViewById(R.id.swipe_layout);
        swipeLayout.setOnSwipingListener(new SwipeListener(this));
        Intent preIntent = getIntent();

        url = "http://m.newsapp.example/events?ver=1426128320090";

        webView.setWebChromeClient(new ChannelWebChromeClient(this));
        webView.setWebViewClient(new ChannelWebViewClient(this));
        webView.addJavascriptInterface(new ContainerJsBridge(this), "container");
        webView.addJavascriptInterface(new AndroidJsBridge(this, null), "android");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > 10) {
            settings.setAllowContentAccess(false);
        }
        settings.setBuiltInZoomControls(false);

        webView.loadUrl(url);

        Analytics.logPageView(this, "PageActivityView");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onBack(View v) {
        onBackPressed();
    }

    public void onRefresh(View v) {
        if (!TextUtils.isEmpty(url) && webView != null) {
            progressBar.setVisibility(View.VISIBLE);
            webView.reload();
        }
    }

    public static String getLogTag() {
        return logTag;
    }

    public void openChannel(String name, String query, String channeInfo) {
        int sourceType = 0;
        if (TextUtils.isEmpty(name)) {
            sourceType = 3;
        }

        Intent intent = new Intent(this, ContentListActivity.class);
        intent.putExtra("source_type", sourceType);
        if (sourceType == 3) {
            intent.putExtra("keywords", query);
        } else {
            intent.putExtra("channelid", name);
            intent.putExtra("channelname", query);
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        webView.loadUrl("about:blank");
        super.onBackPressed();
        this.overridePendingTransition(0, R.anim.slide_out_bottom_right);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            try {
                webView.loadUrl("about:blank");
                webView.destroy();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
