/*
 * Wraps the platform Application by forwarding each overridden lifecycle callback to the singleton
 * HipuApplication, always after calling the superclass. attachBaseContext runs first: it unseals
 * reflection, publishes this instance through the static field and gets the delegate. The later
 * callbacks depend on hipuApplication having been set there.
 */
package com.wellatro.news;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import me.weishu.reflection.Reflection;

public class WellatroApplication extends Application {
    /**
     * Assigned in attachBaseContext, so it stays null until the platform attaches the base
     * context.
     */
    public static Application application;
    private HipuApplication hipuApplication;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Reflection.unseal(base);
        application = this;

        hipuApplication = HipuApplication.getInstance();
        hipuApplication.onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        hipuApplication.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        hipuApplication.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        hipuApplication.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        hipuApplication.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        hipuApplication.onTrimMemory(level);
    }
}
