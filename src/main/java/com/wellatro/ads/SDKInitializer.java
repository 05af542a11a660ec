package com.wellatro.ads;

import android.content.Context;

/**
 * Starts one ad SDK with the app's ids for it; each SDK's loader class implements it.
 */
public interface SDKInitializer {
    void init(Context context, Config config, String appId, String appName, String appSecret);
}
