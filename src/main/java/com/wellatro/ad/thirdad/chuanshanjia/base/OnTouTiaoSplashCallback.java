/*
 * Callback for splash ads: load errors, a loaded ad, and a successful render.
 */
package com.wellatro.ad.thirdad.chuanshanjia.base;

public interface OnTouTiaoSplashCallback<T> {
    void onError(int code, String message);
    void onThirdAdLoad(T ad);
    void onThirdAdRenderSuccess(T ad);
}
