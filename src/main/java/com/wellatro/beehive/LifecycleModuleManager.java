/*
 * Fans application lifecycle events out to an injected set of modules, and runs each module's
 * onCreate either inline or on one background HandlerThread, according to its strategy. onCreate
 * creates the thread and handler, so it must run before onCreateOnMainProcess, which posts to that
 * handler and then queues the thread's shutdown behind the posted work. The other callbacks
 * forward to every module on the calling thread, in the set's iteration order.
 */
package com.wellatro.beehive;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.wellatro.beehive.annotation.scope.ApplicationScope;

import java.util.Set;

import javax.inject.Inject;

@ApplicationScope
public class LifecycleModuleManager {

    public Set<LifecycleModule> lifecycleModules;

    public HandlerThread handlerThread;

    public Handler handler;

    @Inject
    public LifecycleModuleManager(Set<LifecycleModule> lifecycleModules) {
        this.lifecycleModules = lifecycleModules;
    }

    public void onCreate() {
        handlerThread = new HandlerThread("lifecycle_init_module_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // Modules with a main-process strategy fall through both branches here and wait for
        // onCreateOnMainProcess.
        for (final LifecycleModule module : lifecycleModules) {
            if (module.getStrategy() == ModuleInitStrategy.SYNC_INIT) {
                module.onCreate();
            } else if (module.getStrategy() == ModuleInitStrategy.ASYNC_INIT) {
                // Posted tasks run one after another on the background thread in posting order,
                // possibly after onCreate has returned.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        module.onCreate();
                    }
                });
            }
        }
    }

    public void onCreateOnMainProcess() {
        for (final LifecycleModule module : lifecycleModules) {
            if (module.getStrategy() == ModuleInitStrategy.MAIN_PROCESS_ONLY_SYNC_INIT) {
                module.onCreate();
            } else if (module.getStrategy() == ModuleInitStrategy.MAIN_PROCESS_ONLY_ASYNC_INIT) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        module.onCreate();
                    }
                });
            }
        }

        // Posted after the main-process tasks, so the quit runs only once every task queued before
        // it has run; after the thread stops, the handler runs no new work.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // quitSafely exists from API 18; older devices use quit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    handlerThread.quitSafely();
                } else  {
                    handlerThread.quit();
                }
            }
        });
    }

    public void onBaseContextAttached(Context base) {
        for (LifecycleModule module : lifecycleModules) {
            module.onBaseContextAttached(base);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (LifecycleModule module : lifecycleModules) {
            module.onConfigurationChanged(newConfig);
        }
    }


    public void onLowMemory() {
        for (LifecycleModule module : lifecycleModules) {
            module.onLowMemory();
        }
    }


    public void onTrimMemory(int level) {
        for (LifecycleModule module : lifecycleModules) {
            module.onTrimMemory(level);
        }
    }


    public void onTerminate() {
        for (LifecycleModule module : lifecycleModules) {
            module.onTerminate();
        }
    }

}
