package com.wellatro.ads;

import android.content.Context;

import com.wellatro.ads.network.business.helper.SdkInitHelper;
import com.wellatro.ads.utils.ContextUtils;

/**
 * Entry of the ad SDK: holds the app's config, and {@link #init} starts fetching the ad config and
 * initialising the SDKs.
 */
public class YDAdSdk {
    private volatile Config config = new Config();

    public static YDAdSdk getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Context context, Config config) {
        if (config != null) {
            this.config = config;
        }
        ContextUtils.init(context);
        SdkInitHelper.fetchConfigAndInitSdks();
    }

    public Config getConfig() {
        return config;
    }

    public String getAppId() {
        return config.getAppId();
    }

    public String getAppKey() {
        return config.getAppKey();
    }

    public static class Holder {
        public static final YDAdSdk INSTANCE = new YDAdSdk();
    }
}
