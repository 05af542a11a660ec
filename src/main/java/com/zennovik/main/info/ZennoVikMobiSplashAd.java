package com.zennovik.main.info;

import android.content.Context;
import android.view.View;

import com.zennovik.main.showback.SplashScreenListener;

/**
 * One loaded splash ad. The caller places the view from getSplashView and receives events through
 * the listener.
 */
public interface ZennoVikMobiSplashAd {


    /**
     * 获取广告展示View
     */
    View getSplashView(Context context);

    /**
     * 设置开屏监听
     */
    void setSplashScreenListener(SplashScreenListener listener);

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
