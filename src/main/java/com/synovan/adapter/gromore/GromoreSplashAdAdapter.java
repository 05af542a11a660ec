/*
 * Loads a CSJ splash ad for client-side bidding and later shows it in a caller's container.
 * startBiddingRequest builds an AdSlot sized to the screen and starts the load. Load success
 * stores the ad in splashAd, render success reads its eCPM and reports it through
 * onC2SBiddingResult, and either failure reports a bid of 0. show attaches a listener that
 * forwards show, click and close events to splashInteractionListener, then hands the container to
 * the SDK, and does nothing until splashAd has been stored. onDestroy releases the mediation
 * manager, and bid win and loss notices are only logged.
 */
package com.synovan.adapter.gromore;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.synovan.core.adapter.ZennovikGroupSplashBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.start.ZennovikGroupMobiLogUtil;

import java.lang.reflect.Method;

/**
 * 穿山甲 CSJ SDK 开屏广告适配器。
 * <p>
 * 生命周期管理 + C2S 竞价（渲染成功后以 ecpm 参与竞价）
 */
public final class GromoreSplashAdAdapter extends ZennovikGroupSplashBaseServer {

    private static final String TAG = "GromoreSplashAd";

    /**
     * Set only by the load-success callback and read by show, getEcpm and onDestroy; it stays null
     * if the load fails, so a later show returns early.
     */
    public CSJSplashAd splashAd;

    @Override
    public boolean isReady() {
        // 不检查加载状态，始终返回 true
        return true;
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        ZennovikGroupMobiLogUtil.d(TAG, "show: splashAd=" + (splashAd != null));

        // No ad has been stored yet, so there is nothing to show; the call logs and returns
        // without touching the container.
        if (splashAd == null) {
            ZennovikGroupMobiLogUtil.d(TAG, "show: splashAd is null");
            return;
        }

        try {
            // The listener is attached at show time, so events reach whichever
            // splashInteractionListener is assigned when show runs; each callback checks it for
            // null because the host may not have set one.
            splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                @Override
                public void onSplashAdShow(CSJSplashAd splashAd) {
                    ZennovikGroupMobiLogUtil.d(TAG, "onSplashAdShow");
                    if (splashInteractionListener != null) {
                        splashInteractionListener.onAdShow();
                    }
                }

                @Override
                public void onSplashAdClick(CSJSplashAd splashAd) {
                    ZennovikGroupMobiLogUtil.d(TAG, "onSplashAdClick");
                    if (splashInteractionListener != null) {
                        splashInteractionListener.onAdClicked();
                    }
                }

                @Override
                public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                    ZennovikGroupMobiLogUtil.d(TAG, "onSplashAdClose: closeType=" + closeType);
                    if (splashInteractionListener != null) {
                        splashInteractionListener.onAdClosed();
                    }
                }
            });

            View splashView = splashAd.getSplashView();

            ZennovikGroupMobiLogUtil.d(TAG, "show: splashView=" + (splashView != null) + " container=" + (container != null));

            // 有 splashView 和容器时在主线程调用 showSplashView
            if (splashView != null && container != null) {
                // The call is posted through the activity to the UI thread, so it runs later, and
                // the log inside the runnable is written after the SDK call rather than when show
                // returns.
                activity.runOnUiThread(() -> {
                    splashAd.showSplashView(container);
                    ZennovikGroupMobiLogUtil.d(TAG, "show: showSplashView called");
                });
            } else {
                // Without a view or a container, showSplashView is called directly on the current
                // thread with the container as given.
                splashAd.showSplashView(container);
                ZennovikGroupMobiLogUtil.d(TAG, "show: showSplashView called");
            }
        } catch (Exception e) {
            // Exceptions from setting the listener, getting the view or the direct show call are
            // logged with their stack trace and swallowed, so show does not throw; an exception
            // inside the posted runnable is raised later on the UI thread, outside this try.
            StringBuilder sb = new StringBuilder();
            sb.append("show error: ").append(e.getMessage()).append(" ");
            sb.append(Log.getStackTraceString(e));
            ZennovikGroupMobiLogUtil.d(TAG, sb.toString());
        }
    }

    @Override
    public void onDestroy() {
        // Both the ad and its mediation manager are checked, so calling onDestroy before any load
        // succeeds is a no-op.
        if (splashAd != null && splashAd.getMediationManager() != null) {
            splashAd.getMediationManager().destroy();
        }
    }

    @Override
    public void startBiddingRequest(Context context, String tagId, int timeoutMs) {
        ZennovikGroupMobiLogUtil.d(TAG, "startBiddingRequest: tagId=" + tagId + " bidPrice=" + (slotConfig != null ? slotConfig.bidPrice : 0));
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

        // 以屏幕像素尺寸作为开屏图片尺寸，获取失败时使用 1080x1920
        int screenWidth = 1080;
        int screenHeight = 1920;
        // On a 1080x2340 screen the slot asks for 1080x2340 images; if reading the metrics throws,
        // the 1080x1920 defaults are kept.
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d(TAG, "get screen size error: " + e.getMessage());
        }
        ZennovikGroupMobiLogUtil.d(TAG, "loadSplashAd: screenWidth=" + screenWidth + " screenHeight=" + screenHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(tagId)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();

        // 加载超时固定为 3500 毫秒，不使用传入的 timeoutMs
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
                ZennovikGroupMobiLogUtil.d(TAG, "onSplashLoadSuccess: ");

                // Stores the ad without bidding; the bid waits for onSplashRenderSuccess, which
                // reads this field through getEcpm.
                GromoreSplashAdAdapter.this.splashAd = splashAd;
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                ZennovikGroupMobiLogUtil.d(TAG, "onSplashLoadFail: " + csjAdError.getMsg());

                // A failed load still produces a result for the auction, with a bid of 0.
                onC2SBiddingResult(0, new MyBiddingNotice());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                ZennovikGroupMobiLogUtil.d(TAG, "onSplashRenderSuccess: ");

                // The eCPM comes from the field stored at load success, not the callback
                // parameter, and is truncated to int: a reported "35.8" becomes 35, and a failed
                // read falls back to bidPrice.
                int ecpm = (int) getEcpm(GromoreSplashAdAdapter.this.splashAd);
                ZennovikGroupMobiLogUtil.d(TAG, "onSplashLoadSuccess: ecpm:" + ecpm);
                onC2SBiddingResult(ecpm, new MyBiddingNotice());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
                // Render failure also bids 0, so every load ends in exactly one of the three
                // bidding calls above.
                onC2SBiddingResult(0, new MyBiddingNotice());
            }
        }, 3500);
    }

    /**
     * 从 CSJSplashAd 的 mediation manager 中获取展示 ecpm。
     * 通过反射调用 MediationAdEcpmInfo 的 getEcpm()（返回 String），此处转换为 double。
     * 获取失败时返回 slotConfig 的 bidPrice，无配置时返回 0。
     */
    private double getEcpm(CSJSplashAd splashAd) {

        try {
            if (splashAd != null && splashAd.getMediationManager() != null) {
                MediationAdEcpmInfo ecpmInfo = splashAd.getMediationManager().getShowEcpm();
                if (ecpmInfo != null) {
                    // The method is looked up reflectively on the runtime class, so a missing
                    // method, a non-String return or an unparsable string throws and drops to the
                    // fallback below.
                    Method getEcpmMethod = ecpmInfo.getClass().getMethod("getEcpm");
                    String ecpmStr = (String) getEcpmMethod.invoke(ecpmInfo);
                    if (ecpmStr != null && !ecpmStr.isEmpty()) {
                        return Double.parseDouble(ecpmStr);
                    }
                }
            }
        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d(TAG, "getEcpm error: " + e.getMessage());
        }
        // Also reached for a null ad, manager or info object and for an empty string; with a
        // bidPrice of 50 the result is 50.0.
        return slotConfig != null ? slotConfig.bidPrice : 0;
    }

    /**
     * Static and stateless: it keeps no adapter reference, and both notices are logged with
     * nothing sent back to the CSJ SDK.
     */
    public static final class MyBiddingNotice implements ZennovikGroupBiddingNotice {
        @Override
        public void winNotice(int win, int fail) {
            StringBuilder sb = new StringBuilder();
            sb.append("winNotice: ").append("竞胜 :").append(win).append(":二价:").append(fail);
            ZennovikGroupMobiLogUtil.d(TAG, sb.toString());
        }

        @Override
        public void failNotice(int code, String message) {
            StringBuilder sb = new StringBuilder();
            sb.append("failNotice: ").append(code);
            ZennovikGroupMobiLogUtil.d(TAG, sb.toString());
        }
    }
}
