/*
 * Turns reward video interaction callbacks into TouTiaoRewardAdEvent posts on the default
 * EventBus. Close, video error and reward verification each post an event code, while show, bar
 * click, completion and skip only log and reward-arrived does nothing. Subscribers learn of a
 * closed or failed video only through these codes.
 */
package com.wellatro.ad.thirdad.chuanshanjia.rewardvideo;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.wellatro.ad.ui.event.TouTiaoRewardAdEvent;
import com.wellatro.news.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class TouTiaoRewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public static final String TAG = "TouTiaoRewardAdListener";

    @Override
    public void onAdShow() {
        LogUtils.d(TAG, "onAdShow");
    }

    @Override
    public void onAdVideoBarClick() {
        LogUtils.d(TAG, "onAdVideoBarClick");
    }

    @Override
    public void onAdClose() {
        LogUtils.d(TAG, "onAdClose");
        EventBus.getDefault().post(new TouTiaoRewardAdEvent(6));
    }

    @Override
    public void onVideoComplete() {
        LogUtils.d(TAG, "onVideoComplete");
    }

    @Override
    public void onVideoError() {
        LogUtils.d(TAG, "onVideoError");
        EventBus.getDefault().post(new TouTiaoRewardAdEvent(2));
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        LogUtils.d(TAG, "onRewardVerify " + rewardVerify);
        // A verified reward posts code 4 and a failed verification posts code 3; the amount, name
        // and error details are not passed on.
        if (rewardVerify) {
            EventBus.getDefault().post(new TouTiaoRewardAdEvent(4));
        } else {
            EventBus.getDefault().post(new TouTiaoRewardAdEvent(3));
        }
    }

    @Override
    public void onSkippedVideo() {
        LogUtils.d(TAG, "onSkippedVideo");
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
    }
}
