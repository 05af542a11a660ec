/*
 * Lazily builds one shared provider through double-checked locking, and from it hands out a single
 * cached thread pool that is created on the first request and then returned to every later caller.
 */
package com.wellatro.news.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolExecutorProvider {
    public static volatile ThreadPoolExecutorProvider mInstance;
    public ExecutorService ioThreadPool;

    public static ThreadPoolExecutorProvider getInstance() {
        if (mInstance == null) {
            synchronized (ThreadPoolExecutorProvider.class) {
                if (mInstance == null) {
                    mInstance = new ThreadPoolExecutorProvider();
                }
            }
        }
        return mInstance;
    }

    /**
     * Synchronized so that two first callers cannot each create their own pool.
     */
    public synchronized ExecutorService provideIoThreadPool() {
        if (ioThreadPool == null) {
            ioThreadPool = Executors.newCachedThreadPool();
        }
        return ioThreadPool;
    }
}
