package com.wellatro.news.data.provider;

/** What the app tells its modules about itself: its ids, its channel and its variant. */
public interface AppInfoDataProvider {
    String getOEMAppId();

    String getChannelName();

    String getJPushKey();

    long getXiaoMiAppId();

    String getXiaoMiCallbackUrl();

    boolean isHuaWeiProVersion();

    boolean isZiXunVersion();
}
