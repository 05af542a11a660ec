/*
 * Events from a splash ad: shown, clicked, closed, countdown finished, skipped, or failed.
 */
package com.synovan.main.info;

public interface ZennovikGroupAdSplashInteractionListener {
    void onAdShow();

    void onAdClicked();//被点击

    void onAdClosed();//广告被关闭

    void onAdTimeOver();//广告倒计时结束

    public void onAdSkip();

    public void onAdError(String errorMsg);//出错

}
