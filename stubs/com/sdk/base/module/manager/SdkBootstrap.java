// Stand-in for the carrier one-tap login SDK (com.sdk.base), which no registry serves: keeps the
// user id and app key that SDKManager.init hands on. No carrier service is contacted.
package com.sdk.base.module.manager;

import android.content.Context;
import android.text.TextUtils;

public final class SdkBootstrap {

    private static volatile SdkBootstrap instance;

    private final Context context;
    private volatile String userId;
    private volatile String appKey;

    private SdkBootstrap(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SdkBootstrap getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkBootstrap.class) {
                if (instance == null) {
                    instance = new SdkBootstrap(context);
                }
            }
        }
        return instance;
    }

    public static boolean isInitialized() {
        SdkBootstrap bootstrap = instance;
        return bootstrap != null && !TextUtils.isEmpty(bootstrap.appKey);
    }

    public void initSdk(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public Context getContext() {
        return context;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }
}
