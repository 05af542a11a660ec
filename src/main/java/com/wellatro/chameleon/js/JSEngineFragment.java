/*
 * Holds a WebView in a fragment that attaches to a FragmentActivity under a fixed tag, keeping at
 * most one instance per activity. When its view is created, the WebView gets the same
 * JavaScript-enabled settings as WebViewProvider, minus the user-agent suffix, and
 * JsEngine.initChameleonWebView is triggered. That call works on the WebViewProvider's WebView;
 * this fragment's own WebView is reached through getWebView.
 */
package com.wellatro.chameleon.js;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.wellatro.chameleon.R;

@Deprecated
public class JSEngineFragment extends Fragment {
    /**
     * Fixed tag used to find an existing instance in the fragment manager.
     */
    private static final String TAG = "chameleon_" + "js_engine_fragment";

    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_js_engine, container, false);

        webView = rootView.findViewById(R.id.webView);

        initSettings();

        configWebView();

        JsEngine.getInstance().initChameleonWebView();

        return rootView;
    }

    /**
     * Returns false for a null, finishing or non-FragmentActivity host. If another fragment
     * already holds the tag, it is replaced in one transaction; if this one holds it, nothing
     * changes.
     */
    public boolean attachFragmentToActivity(Activity activity) {
        if (activity != null && !activity.isFinishing() && activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                // commitNow runs synchronously, so the fragment is attached when this returns;
                // state loss is tolerated so it also works after onSaveInstanceState.
                fragmentManager.beginTransaction().add(this, TAG).commitNowAllowingStateLoss();
            } else if (fragmentManager.findFragmentByTag(TAG) != this) {
                fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag(TAG))
                        .add(this, TAG).commitNowAllowingStateLoss();
            }

            return true;
        }

        return false;
    }

    /**
     * Removes whichever fragment holds the tag, not necessarily this instance.
     */
    public void detachFragmentFromActivity(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag(TAG)).commitNowAllowingStateLoss();
            }
        }
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * This turns on remote debugging for every WebView in the process, only when chameleon debug mode is on.
     */
    private void configWebView() {
        webView.setWebChromeClient(new ChameleonWebChromeClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(JsEngine.getInstance().isWebViewDebugable());
        }
    }

    /**
     * Scripts, DOM storage and databases are on; content access is off, and file-URL cross access
     * and mixed content are off on the API levels checked.
     */
    private void initSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setAllowContentAccess(false);

    }
}
