/*
 * One app_config entry holding a platform id, app id and app key; parseConfig indexes each
 * instance by adPlatformId.
 */
package com.synovan.config;

/** 应用级别的配置（对应 app_config 中的一个元素） */
public final class AppConfig {

    /** 广告平台 id */
    public final String adPlatformId;
    public final String appId;
    public final String appKey;

    public AppConfig(String adPlatformId, String appId, String appKey) {
        this.adPlatformId = adPlatformId;
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAdPlatformId() {
        return adPlatformId;
    }
}
