/*
 * Static shortcuts that read app identity and build-variant values. Each one fetches the
 * AppInfoDataProvider from DataProviderManager on every call and returns that provider's value
 * unchanged. Nothing is cached here, so results follow whatever provider is registered when the
 * call runs.
 */
package com.wellatro.news.util;

import com.wellatro.data.DataProviderManager;
import com.wellatro.news.data.provider.AppInfoDataProvider;

public final class AppInfoUtil {

    public static String getOEMAppId() {
        AppInfoDataProvider dataProvider = getAppInfoDataProvider();
        return dataProvider.getOEMAppId();
    }

    public static String getChannelName() {
        AppInfoDataProvider dataProvider = getAppInfoDataProvider();
        return dataProvider.getChannelName();
    }

    public static String getJPushKey() {
        AppInfoDataProvider dataProvider = getAppInfoDataProvider();
        return dataProvider.getJPushKey();
    }

    public static long getXiaoMiAppId() {
        AppInfoDataProvider dataProvider = getAppInfoDataProvider();
        return dataProvider.getXiaoMiAppId();
    }

    public static String getXiaoMiCallbackUrl() {
        AppInfoDataProvider dataProvider = getAppInfoDataProvider();
        return dataProvider.getXiaoMiCallbackUrl();
    }

    public static boolean isHuaWeiProVersion() {
        AppInfoDataProvider dataProvider = getAppInfoDataProvider();
        return dataProvider.isHuaWeiProVersion();
    }

    public static boolean isZiXunVersion() {
        AppInfoDataProvider dataProvider = getAppInfoDataProvider();
        return dataProvider.isZiXunVersion();
    }

    /**
     * Every getter above goes through this lookup and calls methods on the result without a null
     * check, so a provider must be available before any of them runs.
     */
    public static AppInfoDataProvider getAppInfoDataProvider() {
        return DataProviderManager.get(AppInfoDataProvider.class);
    }

}
