/*
 * Connects shared utility helpers to application lifecycle callbacks. Each helper receives the
 * injected Application, not the callback's own argument. ContextUtil is set up when the base
 * context attaches, and DensityUtil and PackageUtils in onCreate. DensityUtil is set up again on
 * configuration changes, but only in the main process. The constructor publishes the newest
 * instance through the static field.
 */
package com.wellatro.commonutil;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.wellatro.beehive.AbstractLifecycleModule;
import com.wellatro.beehive.ModuleInitStrategy;
import com.wellatro.beehive.annotation.qualifier.DebugFlag;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.PackageUtils;
import com.wellatro.news.util.ProcessUtil;

import javax.inject.Inject;

/**
 * lifecycle of utils as below：
 * 1.onBaseContextAttached(Context base)
 * 2.onCreate()
 * 3.onConfigurationChanged(Configuration newConfig)
 */
@SuppressWarnings("unused")
public class CommonUtilLifecycleModule extends AbstractLifecycleModule {
    public Application application;
    public String sdCardPath;
    public boolean isDebug;
    /**
     * Each constructor call overwrites this, so it points at the most recently built module and
     * stays null until one is built.
     */
    public static CommonUtilLifecycleModule instance;

    @Inject
    public CommonUtilLifecycleModule(@DebugFlag boolean isDebug, Application application, @SdCardPath String sdCardPath) {
        instance = this;
        this.isDebug = isDebug;
        this.application = application;
        this.sdCardPath = sdCardPath;
    }

    @Override
    public ModuleInitStrategy getStrategy() {
        return ModuleInitStrategy.SYNC_INIT;
    }

    @Override
    public void onCreate() {
        DensityUtil.init(application);
        PackageUtils.init(application);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        ContextUtil.init(application);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (ProcessUtil.isMainProcess(application)) {
            DensityUtil.init(application);
        }
    }
}
