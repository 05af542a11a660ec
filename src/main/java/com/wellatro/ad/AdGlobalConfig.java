/*
 * Keeps ad-wide settings, here a string set for the splash screen, in a private shared-preferences
 * file behind a lazily created single instance.
 */
package com.wellatro.ad;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * 广告全局配置设置
 */
public class AdGlobalConfig {
    public static AdGlobalConfig instance;

    public final SharedPreferences preferences;

    private final static String SPLASH_SCHEME_WHITE_LIST = "splash_scheme_white_list";
    public static final Set<String> splashSchemeWhiteList = new HashSet<>();

    public AdGlobalConfig() {
        // Needs the application context, so AdvertisementModule must be able to supply one before
        // the first getInstance call.
        preferences = AdvertisementModule.getApplicationContext().getSharedPreferences("ad_global_pref", Context.MODE_PRIVATE);
    }

    public static AdGlobalConfig getInstance(){
        if(instance == null){
            synchronized (AdGlobalConfig.class){
                if(instance == null){
                    instance = new AdGlobalConfig();
                }
            }

        }
        return instance;
    }

    public void setSplashSchemeWhiteList(HashSet<String> splashSchemeWhiteList) {
        preferences.edit().putStringSet(SPLASH_SCHEME_WHITE_LIST, splashSchemeWhiteList).apply();
    }

    public Set<String> getSplashSchemeWhiteList() {
        // Falls back to the static set when nothing is stored, and returns a copy so callers never
        // edit the stored set or the default.
        Set<String> set = preferences.getStringSet(SPLASH_SCHEME_WHITE_LIST, splashSchemeWhiteList);
        return new HashSet<>(set);
    }
}
