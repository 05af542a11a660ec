/*
 * Recognises one fixed H5 game-list URL as an Aiwan ad link.
 */
package com.wellatro.ad;

import android.text.TextUtils;

/**
 * 直接爱玩类广告的配置类
 */
public class AiwanConstants {

    // h5跳转地址
    public static final String URL_AIWAN_AD = "http://games.example/GameList/GameAllList";

    // 判断是否属于爱玩
    public static boolean isAiwanAdvertisement(String url) {
        // Case-insensitive exact match; null or empty input gives false.
        return !TextUtils.isEmpty(url) && url.equalsIgnoreCase(URL_AIWAN_AD);
    }
}
