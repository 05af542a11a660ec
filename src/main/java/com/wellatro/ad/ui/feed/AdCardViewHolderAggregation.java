/*
 * Shows a mediation native ad in the same layout and container as AdCardViewHolder74. Each bind
 * clears the container and calls loadAd. It renders the ad cached on the card when that ad is
 * ready and not expired, sending a win notice with the card's rankPrice. Otherwise it loads an ad
 * at once and renders it when the callback arrives, if no later bind has started. The interaction
 * listeners only log.
 */
package com.wellatro.ad.ui.feed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.synovan.main.info.NativeAdInfo;
import com.synovan.main.info.ZennovikGroupAdNativeInteractionListener;
import com.synovan.start.ZennovikGroupMobiInterface;
import com.synovan.start.ZennovikGroupNativeAdLoader;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.util.LogUtils;

/**
 * 聚合信息流广告卡片
 * <p>
 * 复用 AdCardViewHolder74 的布局与 FrameLayout 容器。
 */
public class AdCardViewHolderAggregation extends AdBaseViewHolder {



    public FrameLayout container;
    /**
     * The ad last rendered here; a new bind does not clear it until another ready ad arrives.
     */
    public NativeAdInfo currentAd;
    /**
     * Counter compared in the async callback; if bind A takes generation 1 and bind B takes 2
     * before A's load returns, A's result sees 1 != 2 and is dropped.
     */
    private int loadGeneration;

    public AdCardViewHolderAggregation(ViewGroup viewGroup) {
        super(viewGroup, R.layout.ad_news_list_74);
        container = (FrameLayout) findViewById(R.id.ttNativeConatiner);
    }

    @Override
    public void onBindViewHolder(final AdvertisementCard adCard, AdFeedBackListener feedBackListener) {
        super.onBindViewHolder(adCard, feedBackListener);
        // Any earlier ad view is removed first, so the container stays empty if loading fails.
        container.removeAllViews();
        loadAd();
    }

    @Override
    public void displayAdsData() {}

    public final void loadAd() {
        // Incremented before the Activity check, so even a bind that loads nothing invalidates
        // pending loads.
        final int generation = ++loadGeneration;
        if (!(getContext() instanceof Activity)) return;

        final Activity activity = (Activity) getContext();
        // A null card falls through to the live load path.
        NativeAdInfo ad = mAdCard != null ? mAdCard.mediationFeedAd : null;

        if (ad != null && ad.isReady() && !ad.isExpired()) {
            currentAd = ad;
            LogUtils.d("AdCardViewHolderAgg",
                    "加载缓存聚合广告 → winNotice eCPM=" + (int) currentAd.getEcpm()
                            + " rankPrice=" + (int) mAdCard.rankPrice
                            + " 网络=" + currentAd.getAdNetWork());
            // The eCPM is truncated to int, so 12.7 is sent as 12, together with the card's rank
            // price.
            currentAd.winNotice((int) currentAd.getEcpm(), (int) mAdCard.rankPrice);
            currentAd.setNativeInteractionListener(new ZennovikGroupAdNativeInteractionListener() {
                @Override public void onAdShow() { LogUtils.d("AdCardViewHolderAgg", "缓存广告 onAdShow"); }
                @Override public void onAdClicked() { LogUtils.d("AdCardViewHolderAgg", "缓存广告 onAdClicked"); }
                @Override public void onAdClosed() { LogUtils.d("AdCardViewHolderAgg", "缓存广告 onAdClosed"); }
                @Override public void onAdError(String error) { LogUtils.d("AdCardViewHolderAgg", "缓存广告 onAdError: " + error); }
            });
            currentAd.render(activity, container);
        } else {
            LogUtils.d("AdCardViewHolderAgg", "无缓存聚合广告,实时加载... slotId=YOUR_SLOT_ID");
            // 无可用缓存,实时加载
            new ZennovikGroupNativeAdLoader(activity, "YOUR_SLOT_ID", 0, 0, new ZennovikGroupMobiInterface.NativeListener() {
                @Override
                public void onAdError(String adError) {
                    LogUtils.d("AdCardViewHolderAgg", "实时加载 onAdError: " + adError);
                }

                @Override
                public void onNativeADLoad(NativeAdInfo nativeAdInfo) {
                    // A result for an earlier bind, or one that is not ready, is dropped without rendering.
                    if (generation != loadGeneration) return;
                    if (!nativeAdInfo.isReady()) return;
                    currentAd = nativeAdInfo;
                    LogUtils.d("AdCardViewHolderAgg",
                            "实时加载成功 → winNotice eCPM=" + (int) currentAd.getEcpm()
                                    + " 网络=" + currentAd.getAdNetWork());
                    // A live-loaded ad has no rank price from the card, so 0 is passed as the
                    // second value.
                    currentAd.winNotice((int) currentAd.getEcpm(), 0);
                    currentAd.setNativeInteractionListener(new ZennovikGroupAdNativeInteractionListener() {
                        @Override public void onAdShow() { LogUtils.d("AdCardViewHolderAgg", "实时广告 onAdShow"); }
                        @Override public void onAdClicked() { LogUtils.d("AdCardViewHolderAgg", "实时广告 onAdClicked"); }
                        @Override public void onAdClosed() { LogUtils.d("AdCardViewHolderAgg", "实时广告 onAdClosed"); }
                        @Override public void onAdError(String error) { LogUtils.d("AdCardViewHolderAgg", "实时广告 onAdError: " + error); }
                    });
                    // Renders with the activity captured when this load started.
                    currentAd.render(activity, container);
                }
            }).load();
        }
    }
}
