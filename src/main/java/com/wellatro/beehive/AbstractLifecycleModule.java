package com.wellatro.beehive;

import android.content.Context;
import android.content.res.Configuration;

/**
 * A LifecycleModule that ignores every callback it does not override; by default its onCreate
 * runs synchronously in every process.
 */
public abstract class AbstractLifecycleModule implements LifecycleModule {

    @Override
    public ModuleInitStrategy getStrategy() {
        return ModuleInitStrategy.SYNC_INIT;
    }

    @Override
    public void onBaseContextAttached(Context base) {
        // no work at this step by default
    }

    @Override
    public void onCreate() {
        // no work at this step by default
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // no work at this step by default
    }

    @Override
    public void onLowMemory() {
        // no work at this step by default
    }

    @Override
    public void onTrimMemory(int level) {
        // no work at this step by default
    }

    @Override
    public void onTerminate() {
        // no work at this step by default
    }
}
