/*
 * Contract for a loaded splash ad that is shown inside a caller-supplied container and reports
 * through a splash listener. It exposes its price for bidding, takes win or loss notices, and
 * answers readiness, expiry, source network and teardown.
 */
package com.synovan.main.info;

import android.app.Activity;
import android.view.ViewGroup;

// StartUp Ad
public interface SplashAdInfo {
    void show(Activity activity, ViewGroup container);

    void setSplashInteractionListener(ZennovikGroupAdSplashInteractionListener listener);

    /**
     * ADN返回的cpm
     */
    public double getEcpm();

    /**
     * 竞价结果回调
     */
    void winNotice(int bing_price, int sdk_count);
    void failNotice(int decideEcpm, String decideReason);

    /**
     * 当前对象是否有效
     *
     * @return true有效，false无效
     */
    public boolean isReady();

    /**
     * 当前对象是否已经过期
     *
     * @return true过期，false没有过期
     */
    public boolean isExpired();

    /**
     * 获取返回广告所属平台
     */
    public String getAdNetWork();

    /**
     * 销毁广告
     */
    void onDestroy();
}
