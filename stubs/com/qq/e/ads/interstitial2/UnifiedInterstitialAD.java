// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): an ad that never fills.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.NoFill;

import java.util.Map;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private NegativeFeedbackListener negativeFeedbackListener;
    private VideoOption videoOption;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            NoFill.post(() -> listener.onNoAD(new AdError()));
        }
    }

    public boolean isValid() {
        return false;
    }

    public void show() {
        // Nothing was loaded, so nothing is shown.
    }

    public void show(Activity activity) {
        // Nothing was loaded, so nothing is shown.
    }

    public void close() {
    }

    public void destroy() {
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        this.negativeFeedbackListener = listener;
    }

    public void sendWinNotification(Map<String, Object> info) {
    }

    public void sendLossNotification(Map<String, Object> info) {
    }
}
