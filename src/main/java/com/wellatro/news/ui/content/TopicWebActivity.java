/*
 * A web page screen for topic content that is opened with an address and a transparent toolbar,
 * with launchDefault using a fixed entrance address. lastOrientation links the two paths:
 * configuration changes update it, switch the fullscreen flags, hide or show the toolbar and tell
 * the page through JavaScript, and back presses read it. Pressing back in landscape requests
 * portrait instead of leaving. A successful result for REQ_CODE_PUBLISH makes the page run
 * HB_onPublishSucceed.
 */
package com.wellatro.news.ui.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.content.web.YdContentWebView;
import com.wellatro.news.webapp.util.JsBuilder;

public class TopicWebActivity extends HipuWebViewActivity {
    private static final String TOPIC_ENTRANCE = "https://atlas.portal.example/quora";
    private int lastOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * onActivityResult reacts only to a result with this request code and RESULT_OK.
     */
    public static final int REQ_CODE_PUBLISH = 259;

    public static void launch(Context context, String url) {
        context.startActivity(generateIntent(context, url));
    }

    public static void launchDefault(Context context) {
        context.startActivity(generateIntent(context, TOPIC_ENTRANCE));
    }

    /**
     * Puts the page address under "url" and the toolbar type under "webview_toolbar_type"; both
     * launch methods start this intent.
     */
    public static Intent generateIntent(Context context, String url) {
        Intent intent = new Intent(context, TopicWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("webview_toolbar_type", "transparent");
        return intent;
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The first back press in landscape only requests portrait; a back press in portrait
        // leaves the activity.
        if (handleOrientation()) {
            return;// switch orientation
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_PUBLISH && resultCode == Activity.RESULT_OK) {
            // The call goes through runOnUiThread because the web view must be driven from the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebFragment.getWebView().loadUrl(new JsBuilder().setMethod("HB_onPublishSucceed").build());
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handleVideoConfig(newConfig);
    }

    private boolean handleOrientation() {
        if (lastOrientation != Configuration.ORIENTATION_PORTRAIT) {// 横屏转竖屏
            changeOrientation(true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The window flags change on every call. The toolbar change and the JavaScript call happen
     * only when the orientation really differs from lastOrientation and a web view exists.
     */
    private void handleVideoConfig(Configuration newConfig) {
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;

            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }

        boolean orientationChanged = newConfig.orientation != lastOrientation;
        if (orientationChanged) {
            // Updated before the web view check, so a change is recorded even when there is no
            // page to notify.
            lastOrientation = newConfig.orientation;
        }

        YdWebViewFragment webFragment = mWebFragment;
        if (webFragment == null || webFragment.getWebView() == null || !orientationChanged) {
            return;
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (getBaseToolbarContainer() != null) {
                getBaseToolbarContainer().setVisibility(View.VISIBLE);
            }
            //call JS interface
            ((YdContentWebView) mWebFragment.getWebView()).runJavaScriptAfterPageLoaded("javascript:window.HB_screen_portrait();void(0);");
        } else {
            if (getBaseToolbarContainer() != null) {
                getBaseToolbarContainer().setVisibility(View.GONE);
            }
            ((YdContentWebView) mWebFragment.getWebView()).runJavaScriptAfterPageLoaded("javascript:window.HB_screen_landscape();void(0);");
        }
    }

    /**
     * Sets a fixed requested orientation; nothing in this class releases it again.
     */
    public void changeOrientation(boolean portrait) {
        if (portrait) {// set portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else { // set landscape
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public boolean allowSwipeBack() {
        // Swipe-back is turned off for this screen.
        return false;
    }

}
