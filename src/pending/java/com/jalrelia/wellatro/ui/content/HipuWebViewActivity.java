/*
 * Hosts an in-app browser that opens the page at the "url" extra and keeps its progress bar and
 * back/forward controls in step with the WebView's history. On devices with a smart bar, those
 * controls become action-bar tabs and the layout's button panel is hidden. Link taps go through a
 * custom WebViewClient: with a card attached, http(s) links to .apk files start a download, other
 * http(s) links are tracked and loaded with the Referer header, and other schemes go to external
 * apps. Two JavaScript bridges let the page close the activity, read the session id, start a share
 * screen and write to the log.
 */
package com.jalrelia.wellatro.ui.content;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.HipuBaseActivity;
import com.jalrelia.wellatro.ui.share.ShareAppActivity;
import com.maa.android.agent.instrumentation.Instrumented;
import com.mato.sdk.instrumentation.WebviewInstrumentation;

import java.util.HashMap;
import java.util.Map;

import unnamed.FeatureFlags;
import unnamed.DataCenter;
import unnamed.Card;
import unnamed.Analytics;
import unnamed.ShareData;
import unnamed.DownloadHelper;
import unnamed.ToastUtil;
import unnamed.AppLog;
import unnamed.DeviceUtil;

@Instrumented
public class HipuWebViewActivity extends HipuBaseActivity {
  private static final String TAG = HipuWebViewActivity.class.getSimpleName();
  /**
   * Extra request headers for page loads. onCreate adds a Referer entry before the first load, so
   * loadPage and shouldOverrideUrlLoading send it from then on.
   */
  Map<String, String> headers = new HashMap<String, String>();
  ProgressBar progressBar = null;
  ImageButton prevButton = null;
  ImageButton nextButton = null;
  /**
   * Comes from the launch intent and may stay null; when null, every link is loaded in place with
   * no download or tracking.
   */
  Card card = null;
  protected WebView webView;
  View mask;
  long contentId;
  String url;
  /**
   * Set once, by the first onPageFinished, so only the first finished page's URL is copied into
   * the url field.
   */
  boolean firstPageFinished = false;

  /**
   * The card is wrapped in a Bundle under "result" and must be Serializable; onCreate reads "url",
   * "result" and "cid" back under the same keys.
   */
  public static void start(Context context, String url, Card card,
                           long contentId) {
    Intent intent = new Intent(context, HipuWebViewActivity.class);
    intent.putExtra("url", url);
    Bundle result = new Bundle();
    result.putSerializable("card", card);
    intent.putExtra("result", result);
    intent.putExtra("cid", contentId);
    context.startActivity(intent);
  }

  // Shows the progress bar at its initial position
  private void unregisterTopReceiver() {
    progressBar.setVisibility(View.VISIBLE);
    progressBar.setProgress(5);
  }

  /**
   * Called after each page finishes, so the buttons match the WebView's history; either button may
   * be missing from the layout and is then skipped.
   */
  private void updateNavButtons() {
    if (nextButton != null) {
      if (webView.canGoForward()) {
        nextButton.setEnabled(true);
      } else {
        nextButton.setEnabled(false);
      }
    }
    if (prevButton != null) {
      if (webView.canGoBack()) {
        prevButton.setEnabled(true);
      } else {
        prevButton.setEnabled(false);
      }
    }
  }

  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  private void setupActionBarTabs() {
    // Tabs are built only when the layout has a button panel and the window has an action bar;
    // otherwise the panel stays as the on-screen controls.
    final View bPanel = findViewById(R.id.buttonPanel);
    if (bPanel != null) {
      final ActionBar ab = getActionBar();
      if (ab == null) {
        AppLog.warn(TAG, "Smartbar not found.");
        return;
      }
      bPanel.setVisibility(View.GONE);
      ab.setDisplayShowTitleEnabled(false);
      ab.setDisplayShowHomeEnabled(false);

      ActionBar.TabListener tabListener = new ActionBar.TabListener() {
        // Tab positions follow the order the tabs are added below: 0 refresh, 1 back, 2 forward.
        // The handlers ignore their view argument, so a null custom view is harmless.
        private void selectAction(View v, int index) {
          switch (index) {
            case 0:
              onRefresh(v);
              break;
            case 1:
              goBack(v);
              break;
            case 2:
              goForward(v);
              break;
          }
        }

        @Override
        public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
          // do nothing
        }

        @Override
        public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
          int index = tab.getPosition();
          selectAction(tab.getCustomView(), index);
        }

        // Reselection runs the same action, so tapping the already-selected tab again refreshes or
        // navigates again.
        @Override
        public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
          int index = tab.getPosition();
          selectAction(tab.getCustomView(), index);
        }
      };

      ab.addTab(ab.newTab().setIcon(R.drawable.webview_refresh_mz)
          .setTabListener(tabListener));
      ab.addTab(ab.newTab().setIcon(R.drawable.webview_prev_mz)
          .setTabListener(tabListener));

      ab.addTab(ab.newTab().setIcon(R.drawable.webview_next_mz)
          .setTabListener(tabListener));

      ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
      DeviceUtil.applySmartBar(ab, true);
    }
  }

  /**
   * Empty or null URLs are ignored. URLs ending in "app.apk" go to the system viewer instead of
   * the WebView. Any other URL gets the stored headers once there are any.
   */
  public void loadPage(String url) {
    if (!TextUtils.isEmpty(url)) {
      if (url.endsWith("newsapp.apk") || url.endsWith("app.apk")) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        webView.getContext().startActivity(intent);
      } else {
        if (headers.size() != 0) {
          WebviewInstrumentation.loadUrl(webView, url, headers);
        } else {
          WebviewInstrumentation.loadUrl(webView, url);
        }
      }
    }
  }

  /**
   * Goes back only when there is history, and shows the progress bar first so the new load's
   * progress is visible.
   */
  public void goBack(View view) {
    if (webView.canGoBack()) {
      unregisterTopReceiver();
      webView.goBack();
    }
  }

  public void goForward(View view) {
    if (webView.canGoForward()) {
      unregisterTopReceiver();
      webView.goForward();
    }
  }

  public void onBack(View view) {
    onBackPressed();
  }

  /**
   * Steps back through page history first. Only with no history left is the page swapped for
   * about:blank and the activity closed with a slide-out animation.
   */
  @Override
  public void onBackPressed() {

    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      WebviewInstrumentation.loadUrl(webView, "about:blank");
      super.onBackPressed();
      overridePendingTransition(0, R.anim.slide_out_right);
    }

  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    pageName = "uiWebView";
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView; the smart-bar check decides between
    // an action bar and no title bar.
    final boolean bar = DeviceUtil.hasSmartBar();
    if (bar) {
      getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
    } else {
      getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    if (HipuApplication.needsPanelBackground(this, true)) {
      getWindow().getDecorView().setBackgroundColor(
          getResources().getColor(R.color.panel_bg));
    }

    setContentView(R.layout.hipu_web_view_layout);
    webView = (WebView) findViewById(R.id.webView1);
    progressBar = (ProgressBar) findViewById(R.id.progressBar1);

    prevButton = (ImageButton) findViewById(R.id.webview_button_prev);
    nextButton = (ImageButton) findViewById(R.id.webview_button_next);
    mask = findViewById(R.id.mask);

    // Starts hidden; the share bridge shows it while the share screen is open, and onResume hides
    // it again.
    if (mask != null) {
      mask.setVisibility(View.GONE);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      if (bar) {
        setupActionBarTabs();
      }

    }

    Intent intent = getIntent();
    url = intent.getStringExtra("url");
    // A missing "cid" extra gives -1.
    contentId = intent.getLongExtra("cid", -1);
    headers.put("Referer", "http://www.newsapp.example/");

    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public boolean onJsAlert(WebView view, String url, String message,
                               JsResult result) {
        // Confirming the result and returning true replaces the WebView's own alert dialog with a
        // toast of the message.
        result.confirm();
        Log.v(TAG, "webview alert:" + message);
        ToastUtil.show(message, true);
        return true;
      }

      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        // Progress runs 0 to 100, so the bar hides only when loading completes.
        if (newProgress > 99) {
          progressBar.setVisibility(View.GONE);
        }
      }

      @Override
      public void onGeolocationPermissionsShowPrompt(final String origin,
                                                     final GeolocationPermissions.Callback callback) {
        // Asks the user about the requesting origin. Cancel denies and OK grants, and both pass
        // false for retain, so the WebView does not remember the answer.
        new AlertDialog.Builder(HipuWebViewActivity.this)
            .setMessage(String.format("是否允许%s获取您的位置？", origin))
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                callback.invoke(origin, false, false);
              }
            })
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                callback.invoke(origin, true, false);
              }
            })
            .show();
      }
    });

    Bundle result = intent.getBundleExtra("result");
    if (result != null) {
      card = (Card) result.getSerializable("card");
    }

    webView.setWebViewClient(new WebViewClient() {
      private long lastClickTime = 0;
      private String lastUrl = null;

      private boolean isApkUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
          int pos = url.lastIndexOf('/');
          if (pos != -1) {
            String apkName = url.substring(pos, url.length());
            if (apkName != null) {
              if (apkName.contains(".apk")) {
                return true;
              }
            }
          }
        }
        return false;
      }

      @Override
      public void onPageFinished(WebView webView, String url) {
        updateNavButtons();
        if (!firstPageFinished) {
          firstPageFinished = true;
          HipuWebViewActivity.this.url = url;
        }

      }

      // Always returns true, so the WebView never loads a link on its own; every load here goes
      // through the instrumented loadUrl, which carries the headers. Empty URLs are dropped.
      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        AppLog.debug(TAG, "Checking url:" + url);
        if (TextUtils.isEmpty(url)) {
          return true;
        }
        if (card != null) {
          final String lowUrl = url.toLowerCase();
          if (lowUrl.startsWith("http://") || lowUrl.startsWith("https://")) {
            if (isApkUrl(url)) {
              long current = System.currentTimeMillis();
              // With the throttle flag on, a click within 2000 ms of the last accepted one is
              // ignored. An accept at 10000 ms blocks a click at 11500 ms but allows one at 12000.
              // lastClickTime starts at 0, so the first click always passes.
              if (!FeatureFlags.downloadThrottleEnabled
                  || current - lastClickTime >= 2000) {
                lastClickTime = current;
                // The card is changed in place so the download helper receives the URL that was
                // actually clicked.
                card.downloadUrl = url;
                String appId = DownloadHelper.appIdFromUrl(url);
                DownloadHelper.startDownload(HipuWebViewActivity.this,
                    card, appId, appId + ".apk", true);
                AppLog.debug(TAG, "Start download " + card.downloadUrl);
              }
            } else {

              DownloadHelper.trackUrl(card, contentId, url);

              WebviewInstrumentation.loadUrl(webView, url, headers);

            }
          } else {
            // out of app
            try {
              Intent intent = new Intent(Intent.ACTION_VIEW);
              intent.setData(Uri.parse(url));
              startActivity(intent);
            } catch (ActivityNotFoundException e) {
              AppLog.warn(TAG, "Activity not found.");
            }
          }
        } else {

          WebviewInstrumentation.loadUrl(webView, url, headers);

        }
        return true;
      }
    });

    // Pages reach the first bridge as "container" and the second as "android".
    webView.addJavascriptInterface(new JsContainerBridge(), "container");
    webView.addJavascriptInterface(new JsLogBridge(), "android");

    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    webView.getSettings().setGeolocationEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setUseWideViewPort(true);
    // Disable contentProvider
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
      settings.setAllowContentAccess(false);
    }
    settings.setBuiltInZoomControls(true);
    loadPage(url);

    Analytics.trackPageView(this, "PageWebView");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only hides the view here; the WebView is blanked and destroyed in onDetachedFromWindow.
    if (webView != null) {
      webView.setVisibility(View.GONE);
    }

  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    try {
      if (webView != null) {

        // Loads a blank page before destroy; any exception from either step is printed and does
        // not propagate.
        WebviewInstrumentation.loadUrl(webView, "about:blank");

        webView.destroy();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void onRefresh(View view) {
    unregisterTopReceiver();
    webView.reload();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Hides the mask again when returning from the share screen that the share bridge opened.
    mask.setVisibility(View.GONE);
  }

  public class JsContainerBridge {
    @JavascriptInterface
    public void close() {
      HipuWebViewActivity.this.finish();
    }

    @JavascriptInterface
    public String getSid() {
      final String sid = DataCenter.getInstance().getSessionCookie();
      if (sid != null) {
        if (sid.startsWith("JSESSIONID=")) {
          return sid.substring("JSESSIONID=".length());
        } else {
          return sid;
        }
      }
      return null;
    }

    @JavascriptInterface
    public void shareWithContentWithUrl(final String title,
                                        final String content, final String img, final String url) {
      // JavascriptInterface methods are called off the UI thread, so the view changes and activity
      // start are posted to it. A finishing activity skips the share.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (!isFinishing()) {
            if (mask != null) {
              mask.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent(HipuWebViewActivity.this,
                ShareAppActivity.class);
            ShareData data = new ShareData(title, content, img, url);
            data.shareType = ShareData.ShareType.WEB_SHARE;

            intent.putExtra("shareData", data);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_from_bot, 0);
          }
        }
      });

    }
  }

  public class JsLogBridge {
    @JavascriptInterface
    public void printLog(String msg) {
      // Page messages are written at warning level under the tag "js log".
      Log.w("js log", "web log:" + msg);
    }
  }
}
