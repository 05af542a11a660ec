package com.wellatro.ads.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads of the ad SDK: the UI thread, one logic thread that runs tasks in order, and a pool
 * for blocking work.
 */
public class ThreadUtils {
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static Handler sLogicHandler;

    private static synchronized Handler logicHandler() {
        if (sLogicHandler == null) {
            HandlerThread thread = new HandlerThread("YDAds-logic");
            thread.start();
            sLogicHandler = new Handler(thread.getLooper());
        }
        return sLogicHandler;
    }

    public static void post2UI(Runnable runnable) {
        UI_HANDLER.post(runnable);
    }

    public static void post2Logic(Runnable runnable) {
        logicHandler().post(runnable);
    }

    public static void exec(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
