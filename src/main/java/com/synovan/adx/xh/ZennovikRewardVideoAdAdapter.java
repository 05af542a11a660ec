/*
 * Adapts one Zennovik reward video load to the mediation base class in the same flow as the
 * interstitial adapter: a source check, then an SDK load whose callbacks store the ad, report its
 * eCPM once cached, and forward interaction events. The stored ad in rewardVideoAd is shared by
 * isReady, show, onDestroy and each bidding notice. Errors report a 0 bid and then reach
 * rewardVideoAdxListener. User-facing events go to rewardAdInteractionListener only when it is
 * set.
 */
package com.synovan.adx.xh;

import android.app.Activity;
import android.content.Context;

import com.synovan.core.adapter.ZennovikGroupRewardVideoBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.model.ZennovikGroupMobiGlobal;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.zennovik.main.ZennoVikMobiNative;
import com.zennovik.main.ZennoVikSdk;
import com.zennovik.main.info.RewardVideoAdConfig;
import com.zennovik.main.info.ZennoVikMobiInterstitialAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Reward video counterpart of the interstitial adapter. The SDK hands back its result as an
 * ZennoVikMobiInterstitialAd, which is kept in rewardVideoAd.
 */
public final class ZennovikRewardVideoAdAdapter extends ZennovikGroupRewardVideoBaseServer {
    /**
     * Null until onRewardVideoAdLoad stores the loaded ad.
     */
    public ZennoVikMobiInterstitialAd rewardVideoAd;

    public ZennovikRewardVideoAdAdapter() {
    }

    @Override
    public final boolean isReady() {
        // True as soon as the load callback has run, even before the cached callback reports a
        // bid.
        return rewardVideoAd != null;
    }

    @Override
    public final void onDestroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
        }
    }

    @Override
    public final void show(Activity activity) {
        ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "show: ");
        if (rewardVideoAd != null) {
            rewardVideoAd.show(activity);
        }
    }

    /**
     * The context must be an Activity, as it is cast for the SDK call; another Context type throws
     * ClassCastException.
     */
    @Override
    public final void startBiddingRequest(Context context, String tagId, int timeout) {
        ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "startBiddingRequest: tagId=" + tagId);
        // Only an explicit FALSE stops the request. A missing "zennovik" entry gives null, and
        // loading goes ahead. When stopped, a 0 bid is reported before the error reaches
        // rewardVideoAdxListener.
        if (Boolean.FALSE.equals(ZennovikGroupMobiGlobal.getInstance().adSourceStatusMap.get("zennovik"))) {
            ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "startBiddingRequest: zennovik is not init");
            onC2SBiddingResult(0,new MyZennovikBiddingNotice(this));
            rewardVideoAdxListener.onAdError("zennovik is not init");
            return;
        }
        // The reward extras are the same for every request: a count of 1 and a fixed name, wrapped
        // with the tagId into the config.
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", 1);
        map.put("name", "奖励");
        RewardVideoAdConfig rewardVideoAdConfig = new RewardVideoAdConfig(tagId, map);
        ZennoVikSdk.loadRewardVideoAd((Activity) context, rewardVideoAdConfig, new ZennoVikMobiNative.ZennoVikRewardVideoAdListener() {
            // A click on the video bar reaches the mediation side as an ordinary ad click.
            @Override
            public void onAdVideoBarClick() {
                ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "onAdVideoBarClick: ");

                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onADClicked();
                }
            }

            // Completion only logs; the reward reaches the listener through onReward, not here.
            @Override
            public void onVideoComplete() {
                ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "onVideoComplete: ");
            }

            // Only logs: the message s is left out of the log and nothing is forwarded, so a
            // playback error raises no listener callback.
            @Override
            public void onVideoError(String s) {
                ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "onVideoError: ");
            }

            @Override
            public void onReward(Map map) {
                ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "onReward: " + map);

                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onReward(map);
                }
            }

            @Override
            public void onAdShow() {
                ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "onAdShow: ");

                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onAdShow();
                }
            }

            @Override
            public void onAdClose() {
                ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "onAdClose: ");

                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onADClosed();
                }
                // The close is forwarded before the SDK-wide reward video teardown runs.
                ZennoVikSdk.destroyRewardVideoAd();
            }

            @Override
            public void onAdError(int code, String message) {
                ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "onError: " + code + " " + message);
                // A 0 bid is reported first so the bidding side gets a result; then only the
                // message reaches the listener, and the code appears only in the log.
                onC2SBiddingResult(0, new MyZennovikBiddingNotice(ZennovikRewardVideoAdAdapter.this));
                rewardVideoAdxListener.onAdError(message);
            }

            @Override
            public void extendExtra(String extra) {
                ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "extendExtra: " + extra);
            }

            @Override
            public void onRewardVideoAdLoad(ZennoVikMobiInterstitialAd rewardVideoAd) {
                ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "onRewardVideoAdLoad: ");
                ZennovikRewardVideoAdAdapter.this.rewardVideoAd = rewardVideoAd;
            }

            @Override
            public void onRewardVideoCached() {
                ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "onRewardVideoCached: ");
                // Here rewardVideoAd is the adapter field, since the load callback's parameter is
                // out of scope; it must have been set by onRewardVideoAdLoad, or this throws
                // NullPointerException.
                int ecpm = rewardVideoAd.getEcpm();
                onC2SBiddingResult(ecpm, new MyZennovikBiddingNotice(ZennovikRewardVideoAdAdapter.this));
            }
        });

    }

    /**
     * Reads adapter.rewardVideoAd when a notice arrives, not when it is built, so prices are
     * passed on only if an ad has been stored by then.
     */
    public static final class MyZennovikBiddingNotice implements ZennovikGroupBiddingNotice {
        private final ZennovikRewardVideoAdAdapter adapter;

        public MyZennovikBiddingNotice(ZennovikRewardVideoAdAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void winNotice(int winPrice, int hightPrice) {
            ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "winNotice: 竞胜 :" + winPrice + ":二价:" + hightPrice);
            if (this.adapter.rewardVideoAd != null) {
                this.adapter.rewardVideoAd.winNotice(winPrice, hightPrice);
            }

        }

        @Override
        public void failNotice(int lossWinPrice, String rtype) {
            ZennovikGroupMobiLogUtil.d("ZennovikRewardVideoAd", "failNotice: " + lossWinPrice);
            if (this.adapter.rewardVideoAd != null) {
                this.adapter.rewardVideoAd.failNotice(lossWinPrice, rtype);
            }

        }
    }
}
