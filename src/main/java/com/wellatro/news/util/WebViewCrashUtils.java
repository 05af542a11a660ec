package com.wellatro.news.util;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

/**
 * Since Android P a WebView data directory may serve one process only. Every process but the main
 * one gets its own directory, named after the process, so that the WebViews of two processes do
 * not crash each other.
 */
public class WebViewCrashUtils {

    public static void handleWebViewDir(Application application) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || application == null) {
            return;
        }
        String processName = Application.getProcessName();
        if (processName != null && !processName.equals(application.getPackageName())) {
            try {
                WebView.setDataDirectorySuffix(processName);
            } catch (IllegalStateException e) {
                // a WebView of this process is in use already, and keeps its directory
            }
        }
    }
}
