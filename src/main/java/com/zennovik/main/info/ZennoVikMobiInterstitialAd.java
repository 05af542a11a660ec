package com.zennovik.main.info;

import android.app.Activity;

/**
 * One loaded interstitial. Showing it needs an Activity.
 */
public interface ZennoVikMobiInterstitialAd {

    void show(Activity activity);

    /**
     * Price in the same int unit as winNotice and failNotice.
     */
    int getEcpm();

    /**
     * 广告数据失败的结果通知
     *
     * @param reason   渲染失败原因
     */
    void failNotice(int costEcpm, String reason);

    /**
     * @param costEcpm       成本 ecpm 本条渲染成本
     * @param secondBidPrice 第二名ecpm
     * @desc : 当前渲染信息回调
     */
    void winNotice(int costEcpm, int secondBidPrice);

    void onDestroy();
}
