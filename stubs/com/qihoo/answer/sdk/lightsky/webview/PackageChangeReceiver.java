// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// tells the page's JavaScript interface when a package has been installed.
package com.qihoo.answer.sdk.lightsky.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PackageChangeReceiver extends BroadcastReceiver {
    private final WebViewWrapper webView;

    public PackageChangeReceiver(WebViewWrapper webView) {
        this.webView = webView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && webView.jsInterface != null) {
            webView.jsInterface.onInstallResult(intent.getData());
        }
    }
}
