/*
 * Resumes the WebView timers when the open-in-app dialog closes, but only if handleSchemeLink
 * paused them.
 */
package com.wellatro.news.ui;

import android.content.DialogInterface;

public class TimersResumeOnDismiss implements DialogInterface.OnDismissListener {
    public final YdWebViewClient client;

    public TimersResumeOnDismiss(YdWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (client.timersPaused) {
            try {
                client.host.mWebView.resumeTimers();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared even when resumeTimers throws, so the flag never stays set after a
                // dismiss.
                client.timersPaused = false;
            }
        }
    }
}
