/*
 * Sets up image loading for the process. init creates the shared settings from the application
 * context under double-checked locking. Only that creation is guarded; the context helper, cache
 * directory and Glide-backed manager setup run again on every init call. getSettings returns null
 * before init, and getBaseContext then throws.
 */
package com.wellatro.news;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.wellatro.news.glide.GlideImageManager;
import com.wellatro.news.helper.util.ImageContextUtil;

public class YdImageLoader {
    @SuppressLint("StaticFieldLeak")
    public static volatile YdImageLoaderSettings sLoaderSettings;

    public static void init(@NonNull Context context) {
        Context appContext = context.getApplicationContext();
        if (sLoaderSettings == null) {
            synchronized (YdImageLoader.class) {
                if (sLoaderSettings == null) {
                    sLoaderSettings = new YdImageLoaderSettings(appContext);
                }
            }
        }
        ImageContextUtil.init(context);
        sLoaderSettings.initCacheDir();
        ImageLoaderMgr.getInstance().setImageLoaderMgr(new GlideImageManager());
    }

    public static YdImageLoaderSettings getSettings() {
        return sLoaderSettings;
    }

    public static Context getBaseContext() {
        return sLoaderSettings.getBaseContext();
    }
}
