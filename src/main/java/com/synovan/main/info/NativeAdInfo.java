/*
 * Contract for a loaded native ad: it can render itself into a caller's container or expose its
 * title, description, image URL and label for a custom layout. It reports events through a native
 * listener, carries a price for bidding with win and loss notices, and answers readiness, expiry,
 * source network and teardown.
 */
package com.synovan.main.info;

import android.app.Activity;
import android.view.ViewGroup;

public interface NativeAdInfo {
    void render(Activity activity, ViewGroup container);

    /**
     * 返回标题
     */
    public String getTitle();

    /**
     * 返回简介
     */
    public String getDescription();

    /**
     * 返回素材图片
     */
    public String getImageUrl();

    /**
     * 返回广告标签
     */
    public String getAdLabel();

    /**
     * 设置广告监听
     */
    public void setNativeInteractionListener(ZennovikGroupAdNativeInteractionListener listener);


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
     * 广告是否可用
     */
    boolean isReady();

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

    void onDestroy();
}
