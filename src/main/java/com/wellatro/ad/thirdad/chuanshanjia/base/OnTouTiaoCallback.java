/*
 * Callback for ad loads: an error code and message, one ad, or a list.
 */
package com.wellatro.ad.thirdad.chuanshanjia.base;

import java.util.List;

public interface OnTouTiaoCallback<T>{
    void onError(int code, String message);
    void onThirdAdLoad(T ad);
    void onThirdAdListLoad(List<T> ads);
}
