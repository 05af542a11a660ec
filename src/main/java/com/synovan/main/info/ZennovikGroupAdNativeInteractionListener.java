/*
 * Events from a native ad: shown, clicked, closed, or failed with a message.
 */
package com.synovan.main.info;

public interface ZennovikGroupAdNativeInteractionListener {
    void onAdShow();

    void onAdClicked();//点击

    void onAdClosed();//关闭
    void onAdError(String msg);//出错
}
