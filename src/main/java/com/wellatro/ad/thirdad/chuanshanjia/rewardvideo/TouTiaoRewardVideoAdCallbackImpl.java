/*
 * Handles the result of a single reward video load. A loaded ad is stored in
 * TouTiaoRewardVideoAdDataManager and announced with event code 1 plus the requested type, while a
 * failure posts code 0 and stores nothing. The list callback does nothing; reward loads deliver
 * one ad through onThirdAdLoad.
 */
package com.wellatro.ad.thirdad.chuanshanjia.rewardvideo;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.wellatro.ad.thirdad.chuanshanjia.base.OnTouTiaoCallback;
import com.wellatro.ad.ui.event.TouTiaoRewardAdEvent;
import com.wellatro.news.util.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TouTiaoRewardVideoAdCallbackImpl implements OnTouTiaoCallback<TTRewardVideoAd> {
    public static final String TAG = "TouTiaoRewardVideoAdCallbackImpl";
    public int mType;


    public TouTiaoRewardVideoAdCallbackImpl(int type) {
        mType = type;
    }


    @Override
    public void onError(int code, String message) {
        LogUtils.d(TAG, "onTouTiaoRewardAdLoad error: code: " + code + " message: " + message);
        EventBus.getDefault().post(new TouTiaoRewardAdEvent(0));
    }

    @Override
    public void onThirdAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        LogUtils.d(TAG, "onTouTiaoRewardAdLoad");
        // The ad is stored before the event is posted, so subscribers reacting to the event can
        // read it from the manager.
        TouTiaoRewardVideoAdDataManager.getInstance().updateTouTiaoAdData(ttRewardVideoAd);
        EventBus.getDefault().post(new TouTiaoRewardAdEvent(1, mType));
    }

    @Override
    public void onThirdAdListLoad(List<TTRewardVideoAd> list) {
    }
}
