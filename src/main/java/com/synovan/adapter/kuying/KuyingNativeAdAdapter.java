/*
 * Adapts the belrenor SDK's native ads to the Zennovik group mediation base class.
 * startBiddingRequest loads an ad, stores it in mNativeAd and reports its eCPM as a client-side
 * bid, together with a notice object that later relays the win or loss back to the SDK. render
 * posts showAd to the main thread. showAd hooks the SDK's interaction callbacks to
 * nativeInteractionListener and attaches either the SDK's template media view or a self-rendered
 * layout into the caller's container, then registers it with the SDK. mSDMNative and mNativeAd are
 * shared by loading, showing, the bidding notices and onDestroy, so showAd, the notices and
 * onDestroy act only once a load has delivered an ad.
 */
package com.synovan.adapter.kuying;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.synovan.R;
import com.synovan.core.adapter.ZennovikGroupNativeBaseServer;
import com.synovan.interfaces.ZennovikGroupBiddingNotice;
import com.synovan.sdkutils.SelfRenderViewUtil;
import com.synovan.start.ZennovikGroupMobiLogUtil;
import com.belrenor.sdk.api.AdError;
import com.belrenor.sdk.api.SDMAdConst;
import com.belrenor.sdk.api.SDMAdRequest;
import com.belrenor.sdk.api.format.SDMAdEcpmInfo;
import com.belrenor.sdk.api.format.SDMLossInfo;
import com.belrenor.sdk.api.format.SDMNative;
import com.belrenor.sdk.api.format.SDMNativeAd;
import com.belrenor.sdk.api.format.SDMNativeAdListener;
import com.belrenor.sdk.api.format.SDMNativeLoadListener;
import com.belrenor.sdk.api.format.SDMWinInfo;

import java.util.ArrayList;

public final class KuyingNativeAdAdapter extends ZennovikGroupNativeBaseServer {
    public SDMNative mSDMNative;
    public SDMNativeAd mNativeAd;
    /**
     * Bound to the main looper so Runnables posted from render run on the UI thread; it handles no
     * messages of its own.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public boolean isReady() {
        // Returns true even before any ad has loaded; readiness is not checked against mNativeAd.
        return true;
    }

    @Override
    public String getAdLabel() {
        // The text getters return empty strings; what the user sees comes from the SDK views
        // attached in showAd.
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onDestroy() {
        // Guarded by mNativeAd rather than mSDMNative: mSDMNative is created before the load
        // starts, so a non-null mNativeAd means both exist and can be torn down.
        if (mNativeAd != null) {
            mSDMNative.onDestroy();
            mNativeAd.destroy();
        }
    }

    @Override
    public void render(Activity activity, ViewGroup expressAdContainer) {
        ZennovikGroupMobiLogUtil.d("KuyingNativeAd", "render: ");
        // View changes must happen on the main thread, so showAd is deferred to the main-looper
        // handler; the ad is attached only after the current message finishes, even when render is
        // called on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showAd(activity, expressAdContainer);
            }
        });
    }

    public void showAd(Activity activity, ViewGroup expressAdContainer) {
        // Without a loaded ad nothing is attached, no listener is set and the container's
        // visibility is left unchanged.
        if (mNativeAd != null) {
            // 设置native的interaction listener
            mNativeAd.setListener(new SDMNativeAdListener() {
                // Each SDK event is logged and forwarded to nativeInteractionListener when one is
                // set; deeplink results are not forwarded, and show failures are only logged.
                @Override
                public void onAdShow() {

                    ZennovikGroupMobiLogUtil.d("KuyingNativeAd", "native ad onAdImpressed:\n");

                    if (nativeInteractionListener != null) {
                        nativeInteractionListener.onAdShow();
                    }

                }

                @Override
                public void onAdClick() {
                    ZennovikGroupMobiLogUtil.d("KuyingNativeAd", "native ad onAdClicked:\n");

                    if (nativeInteractionListener != null) {
                        nativeInteractionListener.onAdClicked();
                    }
                }

                @Override
                public void onAdClosed() {
                    ZennovikGroupMobiLogUtil.d("KuyingNativeAd", "native ad onAdCloseButtonClick");
                    if (nativeInteractionListener != null) {
                        nativeInteractionListener.onAdClosed();
                    }
                }

                @Override
                public void onDeeplinkCallback(boolean b) {

                }

                @Override
                public void onShowFailed(AdError ae) {

                    ZennovikGroupMobiLogUtil.d("KuyingNativeAd", "onShowFailed: " + (ae != null ? ae.getErrorInfo() : "null"));
                }
            });

            // Chooses, at the end of showAd, between a posted resize-then-register step and a
            // direct registerAdView on the whole container.
            boolean isNeedChangeChildViewLayoutParams = false;
            ViewGroup customAdContainer = null;
            // Views returned by the self-render binding and passed to the final registerAdView;
            // stays null for template ads or if binding throws first.
            ArrayList<View> convertView = null;
            // ── 模板广告：直接获取 getMediaView() ──────────
            try {
                if (mNativeAd.isTemplateAd()) {
                    View screenMediaView = mNativeAd.getMediaView(activity, null);
                    // An Android View can have only one parent, so the media view is detached from
                    // any earlier container first; otherwise addView would throw
                    // IllegalStateException.
                    if (screenMediaView != null) {
                        // 先从父容器移除
                        if (screenMediaView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) screenMediaView.getParent()).removeView(screenMediaView);
                        }

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;

                        expressAdContainer.addView(screenMediaView, layoutParams);
                        // 注册点击，template 传 null 即可
                        mNativeAd.onResume();
                        // Template ads pass null for the clickable views and layout params, so the
                        // container itself is registered.
                        mNativeAd.registerAdView(expressAdContainer, null, null, null, null);
                        ZennovikGroupMobiLogUtil.d("KuyingNativeAd", "template/express: attached getMediaView(), childCount=" + expressAdContainer.getChildCount());

                    } else {
                        ZennovikGroupMobiLogUtil.d("KuyingNativeAd", "getCustomAdContainer() and getMediaView() both null");
                    }
                } else {
                    ZennovikGroupMobiLogUtil.d("KuyingNativeAd", "showAd: " + "自渲染");
                    // Self-rendered ads supply their own container, placed in expressAdContainer
                    // at full width with wrapped height.
                    customAdContainer = mNativeAd.getCustomAdContainer();
                    // 将 customAdContainer 添加到 expressAdContainer
                    expressAdContainer.addView(customAdContainer,
                            new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));

                    // 复用通用 SelfRenderView
                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    // Inflated with attachToRoot false so its params come from expressAdContainer,
                    // then added; the inner native_selfrender_view is then moved out of it into
                    // customAdContainer, while the inflated wrapper stays in expressAdContainer.
                    View view = layoutInflater.inflate(R.layout.native_selfrender_view, expressAdContainer, false);
                    View mSelfRenderView = view.findViewById(R.id.native_selfrender_view);
                    expressAdContainer.addView(view);

                    if (mSelfRenderView.getParent() != null) {
                        ((ViewGroup) mSelfRenderView.getParent()).removeView(mSelfRenderView);
                    }
                    customAdContainer.addView(mSelfRenderView);

                    // Fills the moved view from the ad; the returned views become convertView for
                    // registration.
                    convertView = SelfRenderViewUtil.bindSelfRenderView(activity, mNativeAd, mSelfRenderView);


                }

            } catch (Exception e) {
                // Any failure while building views is only logged; the container is still made
                // visible and registered below.
                ZennovikGroupMobiLogUtil.d("KuyingNativeAd", Log.getStackTraceString(e));
            }


            // 显示容器
            expressAdContainer.setVisibility(View.VISIBLE);

            if (isNeedChangeChildViewLayoutParams) {
                // Takes the first child, the view attached above, and waits for layout so the
                // container width is known; the posted step returns early if mNativeAd is null or
                // the child has been moved to another parent.
                ViewGroup innerView = (ViewGroup) expressAdContainer.getChildAt(0);
                expressAdContainer.post(() -> {
                    if (mNativeAd != null && innerView != null) {
                        ViewParent parent = innerView.getParent();
                        if (parent != expressAdContainer) {
                            return;
                        }
                        // 动态计算高度
                        int imgH = 0, imgW = 0;
                        if (mNativeAd != null) {
                            imgH = mNativeAd.getAdImageHeight();
                            imgW = mNativeAd.getAdImageWidth();
                        }
                        int screenW;
                        if (expressAdContainer != null && expressAdContainer.getWidth() > 0) {
                            screenW = expressAdContainer.getWidth();
                        } else {
                            screenW = expressAdContainer.getContext().getResources().getDisplayMetrics().widthPixels;
                        }
                        int calcHeight;
                        // Height keeps the image's aspect ratio across the width: a 1080px width
                        // and a 1280x720 image give 1080*720/1280 = 607; an unknown image size
                        // falls back to 4:3, giving 810; Math.max keeps at least 1px.
                        if (imgH > 0 && imgW > 0) {
                            calcHeight = Math.max(1, screenW * imgH / imgW);
                        } else {
                            calcHeight = screenW * 3 / 4;
                        }

                        FrameLayout.LayoutParams newLp = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, calcHeight);
                        innerView.setLayoutParams(newLp);
                        mNativeAd.registerAdView(innerView, null, null, newLp, null);
                        expressAdContainer.requestLayout();

                    }
                });
            } else {
                // convertView is null here for template ads and holds the bound views for
                // self-rendered ones.
                mNativeAd.registerAdView(expressAdContainer, convertView, null, null, null);
            }


        }

    }

    @Override
    public void startBiddingRequest(Context context, String unitName, int timeout) {
        ZennovikGroupMobiLogUtil.d("KuyingNativeAd", "startBiddingRequest: tagId=" + unitName + " bidPrice=" + (slotConfig != null ? slotConfig.bidPrice : 0.0));
        // A new SDMNative is created for each bidding request; the request size is fixed at
        // 640x400 whatever the slot.
        mSDMNative = new SDMNative(context, unitName);
        SDMNativeLoadListener listener = new SDMNativeLoadListener() {
            @Override
            public void onAdLoaded(SDMNativeAd ad) {
                ZennovikGroupMobiLogUtil.d("KuyingNativeAd", "onNativeAdLoaded");
                // A reload replaces the stored ad, so the previous one is destroyed first.
                if (mNativeAd != null) {
                    mNativeAd.destroy();
                }
                mNativeAd = ad;
                SDMAdEcpmInfo sdmAdEcpmInfo = ad.getSDMAd().getEcpmInfo();
                // The eCPM is requested in RMB cents and truncated to int, so 1234.9 becomes 1234;
                // that value is the bid reported to the auction.
                int ECPM = (int) (sdmAdEcpmInfo.getEcpm(SDMAdConst.CURRENCY.RMB_CENT));
                ZennovikGroupMobiLogUtil.d("KuyingNativeAd", "onAdLoaded: sdmAdEcpmInfo:" + sdmAdEcpmInfo.getEcpm(SDMAdConst.CURRENCY.RMB_CENT));
                int ecpm = ECPM;
                onC2SBiddingResult(ecpm, new KuyingBiddingNotice(KuyingNativeAdAdapter.this));
            }

            @Override
            public void onAdLoadFail(AdError adError) {
                ZennovikGroupMobiLogUtil.d("KuyingNativeAd", "onNativeAdLoadFail, " + adError.getErrorInfo());
                // A failed load still answers the bid, with price 0, before reporting the error to
                // nativeAdxListener.
                onC2SBiddingResult(0, new KuyingBiddingNotice(KuyingNativeAdAdapter.this));
                nativeAdxListener.onAdError(adError.getErrorInfo());
            }
        };

        mSDMNative.setListener(listener);
        SDMAdRequest request = new SDMAdRequest.Builder()
                .setAdWidth(640)
                .setAdHeight(400)
                .build();
        mSDMNative.load(request);
    }

    /**
     * Holds the adapter rather than the ad, so each notice acts on whatever mNativeAd holds when
     * the auction result arrives.
     */
    public static final class KuyingBiddingNotice implements ZennovikGroupBiddingNotice {
        private final KuyingNativeAdAdapter adapter;

        public KuyingBiddingNotice(KuyingNativeAdAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void winNotice(int winCPM, int secondCPM) {
            ZennovikGroupMobiLogUtil.d("KuyingNativeAd", "winNotice: 竞胜 :" + winCPM + ":二价:" + secondCPM);
            if (adapter.mNativeAd != null) {
                // Reports the second price, not the winning one, to the SDK in RMB cents.
                adapter.mNativeAd.notifyWin(new SDMWinInfo(secondCPM, SDMAdConst.CURRENCY.RMB_CENT));
            }
        }

        @Override
        public void failNotice(int losePrice, String reason) {
            ZennovikGroupMobiLogUtil.d("KuyingNativeAd", "failNotice: " + losePrice);
            if (adapter.mNativeAd != null) {
                // The loss reason is fixed to LOSS_TO_AUCTION_FLOOR whatever reason the caller
                // passes; only the losing price is forwarded.
                adapter.mNativeAd.notifyLoss(new SDMLossInfo(SDMLossInfo.LOSS_REASON.LOSS_TO_AUCTION_FLOOR, losePrice, SDMAdConst.CURRENCY.RMB_CENT));
            }
        }
    }
}
