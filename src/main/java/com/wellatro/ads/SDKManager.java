/*
 * Initialises the third-party ad sdks listed in the current config and records which ones failed.
 * Each sdk type code is mapped to the name of an initializer class. That class is loaded by
 * reflection, built with a Context and given the config plus the per-sdk credentials from
 * AdParamsMapping. Types whose class cannot be resolved, or whose app id is empty, are skipped
 * with only a log line.
 */
package com.wellatro.ads;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.ads.helper.LogUtils;
import com.wellatro.ads.mapping.AdParamsMapping;
import com.wellatro.ads.utils.ContextUtils;

import java.util.HashMap;

public class SDKManager {
    // key: sdk type
    private static HashMap<String, String> sdkLoaders = new HashMap<>();
    /**
     * Holds only types whose initializer threw; skipped or successful types have no entry.
     */
    private static HashMap<String, Boolean> initFailedSdks = new HashMap<>();

    /**
     * Fills the type-to-class table on first use and returns the cached table afterwards.
     */
    static HashMap<String, String> getSdkLoaders() {
        if (sdkLoaders != null && sdkLoaders.size() > 0) return sdkLoaders;
        sdkLoaders = new HashMap<>();
        sdkLoaders.put("5", "com.wellatro.ads.yd.WellaTroAdSdk");
        sdkLoaders.put("1", "com.wellatro.ads.csj.CsjAdSdk");
        sdkLoaders.put("2", "com.wellatro.ads.ks.KsAdSdk");
        sdkLoaders.put("3", "com.wellatro.ads.yomob.YomobAdSdk");
        return sdkLoaders;
    }

    public static void initSdks() {
        LogUtils.d("begin init...");
        Context context = ContextUtils.getApplicationContext();
        Config config = YDAdSdk.getInstance().getConfig();
        // Reset so that the result of isInitFailed reflects only the latest pass.
        initFailedSdks.clear();
        for (String supportedSdk : config.getSupportedSdks()) {
            // An unknown type code has no table entry, so the lookup passes null on to
            // classForName.
            Class cls = ReflectUtils.classForName(getSdkLoaders().get(supportedSdk));
            if (cls != null) {
                LogUtils.e("init " + supportedSdk);
                String appId = AdParamsMapping.getAppId(supportedSdk);
                if (!TextUtils.isEmpty(appId)) {
                    try {
                        // A failure in reflective construction, in the cast to SDKInitializer or
                        // in init() itself lands in the catch below.
                        SDKInitializer initializer = (SDKInitializer) ReflectUtils.newInstance(cls, new Class[]{Context.class}, context);
                        initializer.init(context, config, appId, AdParamsMapping.getAppName(supportedSdk), AdParamsMapping.getAppSecret(supportedSdk));
                    } catch (Exception e) {
                        LogUtils.e("" + e.getMessage());
                        initFailedSdks.put(supportedSdk, true);
                        e.printStackTrace();
                    }
                } else {
                    LogUtils.e("appId is empty for " + supportedSdk);
                }
            } else {
                LogUtils.e("loader not found for " + supportedSdk);
            }
        }
    }

    /**
     * Returns false for any type without a recorded failure, including types that were never
     * attempted.
     */
    public static boolean isInitFailed(String sdkType) {
        Boolean failed = initFailedSdks.get(sdkType);
        return failed == null ? false : failed.booleanValue();
    }
}
