/*
 * Hosts one banner view at a time in a FrameLayout and relays native banner events to the app's
 * AdWinBannerAdListener. showAd swaps the child, reports the show and, with auto-refresh on,
 * queues a delayed main-thread message whose handling calls loadAd. Closing clears queued
 * messages, and onDestroy empties the layout and stops the BannerAutoBack received in
 * onAdAutoStatus. setAdWinBannerAdListener must be called before any event arrives, because every
 * forward calls the listener directly.
 */
package com.zennovik.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zennovik.interfaces.BannerAutoBack;
import com.zennovik.main.info.ZennoVikMobiBannerAd;

public class ZennoVikBannerView extends FrameLayout implements ZennoVikMobiNative.AdWinBannerNativeADListener {
    private static final String TAG = "ZennoVikBannerView";
    private ZennoVikMobiNative.AdWinBannerAdListener adWinBannerAdListener;
    private Context context;
    private String placementId;
    private boolean isAutoRefresh = true;
    public BannerAutoBack bannerAutoBack;

    public ZennoVikBannerView(@NonNull Context context) {
        super(context);
        this.context = context;

    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Runs on the main looper, so loadAd is called on the UI thread for every message, whatever
     * its what value.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            loadAd();

        }
    };

    public void loadAd() {
    }

    public void setAdWinBannerAdListener(ZennoVikMobiNative.AdWinBannerAdListener adWinBannerAdListener) {
        this.adWinBannerAdListener = adWinBannerAdListener;
    }

    @Override
    public void onBannerAdLoad(ZennoVikMobiBannerAd adWinBannerAd) {


    }

    @Override
    public void onAdError(String errorMsg) {

        adWinBannerAdListener.onBannerFailed(errorMsg);
    }

    @Override
    public void showAd(View view) {

        removeAllViews();
        if (view != null) {
            // Android rejects adding a view that already has a parent, so it is detached from its
            // previous ViewGroup first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            this.addView(view);
        }
        adWinBannerAdListener.onBannerShow();
        if (isAutoRefresh) {
            // With auto-refresh on, each showAd schedules the next loadAd 5000 ms later.
            // setAutoRefresh(false) stops only later scheduling, not a message already queued.
            handler.sendEmptyMessageDelayed(1001, 5000);
        } else {
            Log.d(TAG, "showAd: 开发者禁止自动刷新");
        }


    }

    @Override
    public void onADClick() {

        adWinBannerAdListener.onBannerClick();
    }

    @Override
    public void onADClosed() {

        adWinBannerAdListener.onBannerClose();
        Log.d(TAG, "onADClosed: 移除所有监听");
        // A null token removes every pending message, so no refresh fires after close.
        handler.removeCallbacksAndMessages(null);
    }


    public void setAutoRefresh(boolean autoRefresh) {
        isAutoRefresh = autoRefresh;
    }

    @Override
    public void onAdAutoStatus(BannerAutoBack setOk) {
        bannerAutoBack = setOk;
    }

    public void onDestroy() {
        removeAllViews();
        if (bannerAutoBack != null) {
            bannerAutoBack.stopAuto();
        }
    }
}
