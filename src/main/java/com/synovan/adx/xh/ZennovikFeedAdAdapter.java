/*
 * Wraps the first ad from a Zennovik feed load as a native slot for client-side bidding.
 * startBiddingRequest loads ads, stores the first one in feedAd and reports its price through
 * onC2SBiddingResult with a MyZennovikBiddingNotice. The getters, render and onDestroy all read
 * that field, so they have content only after a successful load. render attaches an interaction
 * listener, starts rendering and places the resulting view in the container. It forwards show,
 * click and dislike events to nativeInteractionListener.
 */
package com.synovan.adx.xh;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.synovan.core.adapter.ZennovikGroupNativeBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.model.ZennovikGroupMobiGlobal;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.zennovik.main.ZennoVikMobiNative;
import com.zennovik.main.ZennoVikSdk;
import com.zennovik.main.info.FeedAdConfig;
import com.zennovik.main.info.ZennoVikAdInteractionListener;
import com.zennovik.main.info.ZennoVikMobiFeedAd;

import java.util.List;

/**
 * 信息流广告
 */
public final class ZennovikFeedAdAdapter extends ZennovikGroupNativeBaseServer {

    /**
     * Null until a load returns at least one ad; isReady, the text getters, render and the bidding
     * notices all check it before use.
     */
    public ZennoVikMobiFeedAd feedAd;

    @Override
    public boolean isReady() {
        return feedAd != null;
    }

    @Override
    public String getTitle() {
        // A missing ad and a missing title both come back as an empty string, so the text getters
        // never return null.
        return feedAd == null || feedAd.getTitle() == null ? "" : feedAd.getTitle();
    }

    @Override
    public String getDescription() {
        return feedAd == null || feedAd.getDesc() == null ? "" : feedAd.getDesc();
    }

    @Override
    public String getAdLabel() {
        return "广告";
    }

    @Override
    public String getImageUrl() {
        return feedAd == null || feedAd.imageUrl() == null ? "" : feedAd.imageUrl();
    }

    @Override
    public void render(final Activity context, final ViewGroup container) {
        ZennovikGroupMobiLogUtil.d("ZennovikFeedAdAdapter", "render: ");
        // Without an ad or a container there is nothing to draw into, so the method returns before
        // any listener is set.
        if (feedAd == null || container == null) {
            return;
        }
        // The listener is set before render is called so that onRenderSuccess can pick up the
        // finished view. The container's earlier children are removed only when a view is actually
        // produced.
        feedAd.setMgInteractionListener(new ZennoVikAdInteractionListener() {
            @Override
            public void onRenderSuccess() {
                View adView = feedAd.getFeedView(context);
                if (adView != null) {
                    container.removeAllViews();
                    container.addView(adView);
                }
            }

            @Override
            public void onRenderFail(String reason) {
                ZennovikGroupMobiLogUtil.d("ZennovikFeedAdAdapter", "onRenderFail: ");
            }

            @Override
            public void onDownloadTipsDialogShow() {
                ZennovikGroupMobiLogUtil.d("ZennovikFeedAdAdapter", "onDownloadTipsDialogShow: ");
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                ZennovikGroupMobiLogUtil.d("ZennovikFeedAdAdapter", "onDownloadTipsDialogDismiss: ");
            }

            @Override
            public void onAdShow() {
                ZennovikGroupMobiLogUtil.d("ZennovikFeedAdAdapter", "onAdShow: ");
                if (nativeInteractionListener != null) {
                    nativeInteractionListener.onAdShow();
                }
            }

            @Override
            public void onClick() {
                ZennovikGroupMobiLogUtil.d("ZennovikFeedAdAdapter", "onClick: ");
                if (nativeInteractionListener != null) {
                    nativeInteractionListener.onAdClicked();
                }
            }

            // A dislike is reported upward as a close.
            @Override
            public void onDislike() {
                ZennovikGroupMobiLogUtil.d("ZennovikFeedAdAdapter", "onDislike: ");
                if (nativeInteractionListener != null) {
                    nativeInteractionListener.onAdClosed();
                }
            }
        });
        feedAd.render();
    }

    @Override
    public void startBiddingRequest(final Context context, String tagId, int bidTimeout) {
        ZennovikGroupMobiLogUtil.d("ZennovikFeedAdAdapter", "startBiddingRequest: tagId=" + tagId);
        // Only an explicit false in adSourceStatusMap stops the request; a missing entry gives
        // null and lets the load go ahead. When the request is stopped, a zero bid is reported
        // first and then the error goes to nativeAdxListener.
        if (Boolean.FALSE.equals(ZennovikGroupMobiGlobal.getInstance().adSourceStatusMap.get("zennovik"))) {
            ZennovikGroupMobiLogUtil.d("ZennovikFeedAdAdapter", "startBiddingRequest: zennovik is not init");
            onC2SBiddingResult(0, new MyZennovikBiddingNotice(this));
            nativeAdxListener.onAdError("zennovik is not init");
            return;
        }
        FeedAdConfig feedAdConfig = new FeedAdConfig(tagId, 5, 1080, 1920);
        ZennoVikSdk.loadFeedAd(context, feedAdConfig, new ZennoVikMobiNative.ZennoVikFeedAdListener() {

            @Override
            public void onXhAdFeedLoad(List<ZennoVikMobiFeedAd> list) {
                ZennovikGroupMobiLogUtil.d("ZennovikFeedAdAdapter", "onXhAdFeedLoad: size=" + list.size());
                // Only the first ad of the list is kept and priced; an empty list reports a zero
                // bid without calling onAdError.
                if (!list.isEmpty()) {
                    feedAd = list.get(0);
                    int ecpm = feedAd.getECPM();
                    onC2SBiddingResult(ecpm, new MyZennovikBiddingNotice(ZennovikFeedAdAdapter.this));
                } else {
                    onC2SBiddingResult(0, new MyZennovikBiddingNotice(ZennovikFeedAdAdapter.this));
                }
            }

            @Override
            public void onAdError(int errorCode, String on) {
                ZennovikGroupMobiLogUtil.d("ZennovikFeedAdAdapter", "onError: " + errorCode + " " + on);
                // The zero bid is reported before the error is forwarded, in the same order as the
                // not-initialised path above.
                onC2SBiddingResult(0, new MyZennovikBiddingNotice(ZennovikFeedAdAdapter.this));
                nativeAdxListener.onAdError(on);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (feedAd != null) {
            feedAd.onDestroy();
        }
    }

    /**
     * Reads adapter.feedAd when the outcome arrives, so a notice skips the SDK call when no ad was
     * stored, as after a zero bid from an error.
     */
    private static class MyZennovikBiddingNotice implements ZennovikGroupBiddingNotice {

        private final ZennovikFeedAdAdapter adapter;

        MyZennovikBiddingNotice(ZennovikFeedAdAdapter adapter) {
            this.adapter = adapter;
        }


        @Override
        public void winNotice(int winEcpm, int secondPrice) {
            ZennovikGroupMobiLogUtil.d("ZennovikFeedAdAdapter", "winNotice: 竞胜 :" + winEcpm + ":二价:" + secondPrice);
            if (adapter.feedAd != null) {
                adapter.feedAd.winNotice(winEcpm, secondPrice);
            }
        }

        @Override
        public void failNotice(int decideEcpm, String decideReason) {
            ZennovikGroupMobiLogUtil.d("ZennovikFeedAdAdapter", "failNotice: " + decideEcpm);
            if (adapter.feedAd != null) {
                adapter.feedAd.failNotice(decideEcpm, decideReason);
            }
        }
    }
}
