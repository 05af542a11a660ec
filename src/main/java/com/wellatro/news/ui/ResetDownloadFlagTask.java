/*
 * Clears host mDisableDownload; posted 3000 ms after YdWebViewClient hands a link to a new
 * activity.
 */
package com.wellatro.news.ui;

public class ResetDownloadFlagTask implements Runnable {
    public final YdWebViewClient client;

    public ResetDownloadFlagTask(YdWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.host.mDisableDownload = false;
    }
}
