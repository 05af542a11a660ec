package com.synovan.main.info;

import android.app.Activity;

/**
 * 插屏缓存式广告
 */
public interface InterstitialAdInfo {

    /**
     * 展示广告
     */
    public void show(Activity activity);

    /**
     * 设置插屏广告展示监听器
     *
     * @param listener 广告展示交互监听器
     */
    public void setAdInteractionListener(ZennovikGroupAdInteractionListener listener);

    /**
     * 设置激励广告展示监听器
     *
     * @param listener 广告展示交互监听器
     */
    public void setRewardAdInteractionListener(ZennovikGroupAdRewardInteractionListener listener);


    /**
     * ADN返回的cpm
     */
    public double getEcpm();

    /**
     * 竞价结果回调
     */
    void winNotice(int winPrice, int secPrice);

    void failNotice(int loss_reason, String sdkCode);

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


    void onDestory();
}
