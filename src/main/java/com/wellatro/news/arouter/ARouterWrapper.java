package com.wellatro.news.arouter;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/** Starts ARouter once, and builds the routes to the app's pages. */
public class ARouterWrapper {
    private static final ARouterWrapper sInstance = new ARouterWrapper();
    private volatile boolean mInitialized;

    public static ARouterWrapper getInstance() {
        return sInstance;
    }

    /** Starts ARouter; with debug set it logs and checks the routes. Later calls do nothing. */
    public synchronized void init(Application application, Boolean debug) {
        if (mInitialized) {
            return;
        }
        if (Boolean.TRUE.equals(debug)) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
        mInitialized = true;
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }
}
