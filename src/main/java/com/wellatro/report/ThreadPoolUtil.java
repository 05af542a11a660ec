/*
 * Provides a shared fixed pool of three worker threads through a holder-based singleton. init must
 * run before executeTask, since the executor stays null until then.
 */
package com.wellatro.report;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtil {
    public static ExecutorService executor;

    private ThreadPoolUtil() {
    }

    public static class ThreadPoolUtilHolder {
        public static final ThreadPoolUtil instance = new ThreadPoolUtil();
    }

    public static ThreadPoolUtil getInstance() {
        return ThreadPoolUtilHolder.instance;
    }

    public static void init() {
        // Repeat calls keep the first pool.
        if(executor != null){
            return;
        }

        int threadNumber = 3;
        executor = Executors.newFixedThreadPool(threadNumber);
    }

    public void executeTask(Runnable runnable) {
        executor.execute(runnable);
    }
}
