// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// one shared background thread pool for the SDK's small jobs.
package com.qihoo.answer.sdk.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundPoolExecutors {
    private static final BackgroundPoolExecutors GLOBAL = new BackgroundPoolExecutors();

    private final ExecutorService executor =
            Executors.newCachedThreadPool(new PriorityThreadFactory("answer-bg"));

    private BackgroundPoolExecutors() {
    }

    public static BackgroundPoolExecutors getGlobalExecutor() {
        return GLOBAL;
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }
}
