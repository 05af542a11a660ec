/*
 * Keeps one process-wide reward video ad and a flag saying whether the latest request was a cache
 * request. requestTouTiaoAd starts a load for the code id of the given type.
 * TouTiaoRewardVideoAdCallbackImpl then calls updateTouTiaoAdData, which replaces the held ad and
 * attaches a TouTiaoRewardAdListener so its playback events reach EventBus.
 */
package com.wellatro.ad.thirdad.chuanshanjia.rewardvideo;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.wellatro.ad.ui.event.TouTiaoRewardAdEvent;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class TouTiaoRewardVideoAdDataManager {
    public static final String TAG = "TouTiaoRewardVideoAdDataManager";

    public static volatile TouTiaoRewardVideoAdDataManager sToutiaoRewardVideoAdDataManager;
    public TTRewardVideoAd mRewardVideoAd;
    public boolean mIsForCacheRequest;

    /**
     * The volatile field lets the double-checked creation publish a fully built instance.
     */
    public static TouTiaoRewardVideoAdDataManager getInstance(){
        if (sToutiaoRewardVideoAdDataManager == null) {
            synchronized (TouTiaoRewardVideoAdDataManager.class) {
                if (sToutiaoRewardVideoAdDataManager == null) {
                    sToutiaoRewardVideoAdDataManager = new TouTiaoRewardVideoAdDataManager();
                }
            }
        }
        return sToutiaoRewardVideoAdDataManager;
    }

    public void updateTouTiaoAdData(TTRewardVideoAd ttRewardVideoAd) {
        mRewardVideoAd = ttRewardVideoAd;
        // Each stored ad gets its own new listener, attached before getRewardVideoAd can hand it
        // out.
        mRewardVideoAd.setRewardAdInteractionListener(new TouTiaoRewardAdListener());
    }

    public TTRewardVideoAd getRewardVideoAd() {
        return mRewardVideoAd;
    }

    public boolean isForCacheRequest() {
        return mIsForCacheRequest;
    }

    /**
     * 请求头条激励广告
     *
     * @param isForCache 是否为缓存请求
     */
    public void requestTouTiaoAd(boolean isForCache, int type) {
        // Set before the switch check, so isForCacheRequest reflects this call even when it
        // returns early.
        mIsForCacheRequest = isForCache;

        if (!AdExperimentConfig.getInstance().isTtEnable()) {
            // Drops the held ad and posts code 0, the same code a load error posts, so subscribers
            // treat a disabled switch like a failed load.
            mRewardVideoAd = null;
            LogUtils.d(TAG, "onVideoComplete");
            EventBus.getDefault().post(new TouTiaoRewardAdEvent(0));
            return;
        }

        if (!TextUtils.isEmpty(AdExperimentConfig.getInstance().getTtRewardCodeId(type))) {
            new TouTiaoRewardVideoLoader().loadThirdAd(AdExperimentConfig.getInstance().getTtRewardCodeId(type), new TouTiaoRewardVideoAdCallbackImpl(type), 1, DensityUtil.getScreenWidthDp(), 0);
        }
    }
}
