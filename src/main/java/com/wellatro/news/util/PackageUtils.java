package com.wellatro.news.util;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * The app's own package name and package manager, kept from the application given to init.
 */
public final class PackageUtils {
    private static Application sApplication;

    private PackageUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    private static Application application() {
        return sApplication != null ? sApplication : (Application) ContextUtil.getApplicationContext();
    }

    public static PackageManager getPackageManager() {
        return application().getPackageManager();
    }

    public static String getPackageName() {
        return application().getPackageName();
    }
}
