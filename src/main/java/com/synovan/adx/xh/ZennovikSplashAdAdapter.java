/*
 * Adapts one Zennovik splash load to the mediation base class. startBiddingRequest checks the
 * source flag, then loads with a fixed config. The load callback stores the ad in splashAd, and
 * the render result sets the bid: the ad's eCPM on success, 0 on failure. show hands off to
 * showInternal on the main looper when the calling thread has no Looper. showInternal attaches
 * event forwarding before placing the SDK view in the caller's container. Bidding notices read
 * splashAd when they arrive.
 */
package com.synovan.adx.xh;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.synovan.core.adapter.ZennovikGroupSplashBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.model.ZennovikGroupMobiGlobal;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.zennovik.main.ZennoVikMobiNative;
import com.zennovik.main.ZennoVikSdk;
import com.zennovik.main.info.SplashAdConfig;
import com.zennovik.main.info.ZennoVikMobiSplashAd;
import com.zennovik.main.showback.SplashScreenListener;

/**
 * Unlike the other two formats, the bid here follows rendering rather than caching, and showing
 * needs a container view from the caller.
 */
public final class ZennovikSplashAdAdapter extends ZennovikGroupSplashBaseServer {
    /**
     * Null until onAdSplashLoad runs; show, showInternal and the notices read it.
     */
    public ZennoVikMobiSplashAd splashAd;

    public ZennovikSplashAdAdapter() {
    }

    @Override
    public final boolean isReady() {
        // True once the load callback has stored an ad, whether or not rendering has succeeded.
        return splashAd != null;
    }

    @Override
    public final void onDestroy() {
        if (splashAd != null) {
            splashAd.onDestroy();
        }
    }

    /**
     * The parameters are final so the posted Runnable below can capture them.
     */
    @Override
    public final void show(final Activity activity, final ViewGroup viewGroup) {
        ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "show: ");
        // A show before any load only logs and returns, with no callback to
        // splashInteractionListener.
        if (splashAd == null) {
            ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "show: splashAd is null");
            return;
        }

        // 在主线程中显示广告
        if (Looper.myLooper() == null) {
            ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "show: not main thread, post to main thread");
            // Only a thread without its own Looper is redirected to the main looper; any thread
            // that has a Looper, main or not, runs showInternal directly below.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showInternal(activity, viewGroup);
                }
            });
        } else {
            showInternal(activity, viewGroup);
        }
    }

    /**
     * Assumes splashAd is non-null, which show checks first; called directly with a null ad, the
     * NullPointerException is caught below and only logged.
     */
    public final void showInternal(Activity activity, ViewGroup viewGroup) {
        try {
            ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "showInternal: set splashScreenListener first");
            
            // The listener is attached before getSplashView is called, so it is already in place
            // while the view is built. showEnd is reported as onAdTimeOver.
            splashAd.setSplashScreenListener(new SplashScreenListener() {
                @Override
                public void showStart() {
                    ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "showStart: ");
                    if (splashInteractionListener != null) {
                        splashInteractionListener.onAdShow();
                    }
                }

                @Override
                public void showEnd() {
                    ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "showEnd: ");
                    if (splashInteractionListener != null) {
                        splashInteractionListener.onAdTimeOver();
                    }
                }

                @Override
                public void onAdClick() {
                    ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "onAdClick: ");
                    if (splashInteractionListener != null) {
                        splashInteractionListener.onAdClicked();
                    }
                }

                @Override
                public void onAdClose() {
                    ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "onAdClose: ");
                    if (splashInteractionListener != null) {
                        splashInteractionListener.onAdClosed();
                    }
                }
            });

            ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "showInternal: calling getSplashView");
            View splashView = splashAd.getSplashView(activity);
            ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "showInternal: getSplashView done, view=" + (splashView != null));
            // With no view or no container, nothing is added and no listener is told; the case is
            // only logged.
            if (splashView != null && viewGroup != null) {
                ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "showInternal: add view to container");
                // Clearing first leaves the splash view as the container's only child.
                viewGroup.removeAllViews();
                viewGroup.addView(splashView);
            } else {
                ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "showInternal: splashView is null or container is null");
            }
        } catch (Exception e) {
            // Any Exception from the SDK or view calls ends here and is only logged with its stack
            // trace, so no Exception leaves showInternal.
            StringBuilder sb = new StringBuilder("showInternal error: ").append(e.getMessage()).append(" ");
            sb.append(Log.getStackTraceString(e));
            ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", sb.toString());
        }
    }

    /**
     * The context must be an Activity, because it is cast for the SDK call; any other Context type
     * throws ClassCastException.
     */
    @Override
    public final void startBiddingRequest(Context context, String tagId, int timeout) {
        ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "startBiddingRequest: tagId=" + tagId);

        // Only an explicit FALSE stops the request. A missing "zennovik" entry gives null, and
        // loading goes ahead. When stopped, a 0 bid is reported before the error reaches
        // splashAdxListener.
        if (Boolean.FALSE.equals(ZennovikGroupMobiGlobal.getInstance().adSourceStatusMap.get("zennovik"))) {
            ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "startBiddingRequest: zennovik is not init");
            onC2SBiddingResult(0, new MyZennovikBiddingNotice(ZennovikSplashAdAdapter.this));
            splashAdxListener.onAdError("zennovik is not init");
            return;
        }

        // Apart from the tagId, every request uses the same config values.
        SplashAdConfig splashAdConfig = new SplashAdConfig(tagId, 1080, 1920, null);
        ZennoVikSdk.loadSplashAd((Activity) context, splashAdConfig, new ZennoVikMobiNative.XhMobiSplashListener() {
            @Override
            public void onAdError(int code, String message) {
                ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "onError: " + code + " " + message);
                // The 0 bid goes out before the error, so the bidding side has a result for this
                // request.
                onC2SBiddingResult(0, new MyZennovikBiddingNotice(ZennovikSplashAdAdapter.this));
                splashAdxListener.onAdError(message);
            }

            // The parameter shadows the field, hence the qualified this to store it. getEcpm is
            // only logged here, because the bid waits for the render result.
            @Override
            public void onAdSplashLoad(ZennoVikMobiSplashAd splashAd) {
                ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "onAdSplashLoad: price=" + splashAd.getEcpm());
                ZennovikSplashAdAdapter.this.splashAd = splashAd;
            }

            @Override
            public void onRenderFailed() {
                ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "onRenderFailed: ");
                // A failed render reports a 0 bid and nothing else; the stored splashAd is left in
                // place.
                onC2SBiddingResult(0, new MyZennovikBiddingNotice(ZennovikSplashAdAdapter.this));
            }

            @Override
            public void onRenderSuccess() {
                ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "onRenderSuccess: ");
                // Reads the field set by onAdSplashLoad, since that callback's parameter is out of
                // scope; if it has not run, this throws NullPointerException. Example: an eCPM of
                // 500 is logged, then bid as 500.
                int ecpm = splashAd.getEcpm();
                ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "onAdSplashLoad: ecpm:" + ecpm);
                onC2SBiddingResult(ecpm, new MyZennovikBiddingNotice(ZennovikSplashAdAdapter.this));

            }
        });
    }

    /**
     * Holds the adapter and reads splashAd when each notice arrives, so a notice built with a 0
     * bid forwards nothing unless an ad was stored meanwhile.
     */
    public static final class MyZennovikBiddingNotice implements ZennovikGroupBiddingNotice {
        private final ZennovikSplashAdAdapter adapter;

        public MyZennovikBiddingNotice(ZennovikSplashAdAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void winNotice(int winPrice, int hightPrice) {
            ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "winNotice: 竞胜 :" + winPrice + ":二价:" + hightPrice);
            if (this.adapter.splashAd != null) {
                this.adapter.splashAd.winNotice(winPrice, hightPrice);
            }

        }

        @Override
        public void failNotice(int lossWinPrice, String rtype) {
            ZennovikGroupMobiLogUtil.d("ZennovikSplashAdAdapter", "failNotice: " + lossWinPrice);
            if (this.adapter.splashAd != null) {
                this.adapter.splashAd.failNotice(lossWinPrice, rtype);
            }

        }
    }
}
