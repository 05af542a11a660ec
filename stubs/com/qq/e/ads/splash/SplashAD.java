// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): an ad that never fills.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.NoFill;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {
    private final SplashADListener listener;
    private int developerLogo;
    private DownloadConfirmListener downloadConfirmListener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.listener = listener;
    }

    private void noAd() {
        if (listener != null) {
            NoFill.post(() -> listener.onNoAD(new AdError()));
        }
    }

    public void fetchAdOnly() {
        noAd();
    }

    public void fetchFullScreenAdOnly() {
        noAd();
    }

    public void fetchAndShowIn(ViewGroup container) {
        noAd();
    }

    public void showAd(ViewGroup container) {
        // Nothing was fetched, so nothing is shown.
    }

    public void showFullScreenAd(ViewGroup container) {
        // Nothing was fetched, so nothing is shown.
    }

    public boolean isValid() {
        return false;
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        // No ad was fetched, so it carries no extra information.
        return new HashMap<>();
    }

    public void setDeveloperLogo(int logoRes) {
        this.developerLogo = logoRes;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    public void sendWinNotification(Map<String, Object> info) {
    }

    public void sendLossNotification(Map<String, Object> info) {
    }
}
