/*
 * Builds one thread pool for the whole process and keeps it in a static field. Creating the
 * holder's instance runs the constructor, which creates the pool only while the field is still
 * null.
 */
package com.synovan.sdkutils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPoolUtils {
    public static ThreadPoolExecutor threadPool; //线程池
    public static final ArrayBlockingQueue workQueue = new ArrayBlockingQueue<>(10);
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger();

        @Override
        public final Thread newThread(Runnable runnable) {
            // Threads are named "myThreadPool thread:0", then ":1", and so on, because
            // getAndIncrement returns the value before adding one.
            return new Thread(runnable, "myThreadPool thread:" + threadCounter.getAndIncrement());
        }
    };

    public static abstract class ThreadPoolUtilsHolder {
        public static final ThreadPoolUtils threadPoolUtils = new ThreadPoolUtils();
    }

    public ThreadPoolUtils() {
        if (threadPool == null) {
            // Tasks first go to up to 10 core threads, then fill the 10-slot queue, and only then
            // start extra threads, up to 30. With 30 threads busy and 10 tasks queued, the next
            // submission is rejected by the default abort policy.
            threadPool = new ThreadPoolExecutor(10, 30, 5000, TimeUnit.SECONDS, workQueue, threadFactory);
        }
    }
}
