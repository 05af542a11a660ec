/*
 * Provides one shared thread pool for image downloads, created lazily with double-checked locking
 * in getInstance. The pool keeps 4 core threads, or 2 on devices with fewer than three processors,
 * allows one thread beyond that, and holds up to 20 waiting tasks in a bounded queue.
 * clearAllTasks empties that queue, or rebuilds the pool if it is missing.
 */
package com.wellatro.news.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageDownloadExecutor {
    public ThreadPoolExecutor mExecutor;
    public ArrayBlockingQueue<Runnable> mWorkQueue;
    public static ImageDownloadExecutor mInstance = null;


    public static ImageDownloadExecutor getInstance() {
        if (mInstance == null) {
            synchronized (ImageDownloadExecutor.class) {
                if (mInstance == null) {
                    mInstance = new ImageDownloadExecutor();
                }
            }
        }

        return mInstance;
    }

    public ImageDownloadExecutor() {
        mWorkQueue = new ArrayBlockingQueue<Runnable>(20);
        int corePoolSize = 4;
        // For example, 2 processors give 2 core threads and a maximum of 3.
        if (Runtime.getRuntime().availableProcessors() < 3) {
            corePoolSize = 2;
        }

        int maximumPool = corePoolSize + 1;
        // The extra thread is created only once the 20-slot queue is full, and it ends after 1200
        // ms idle; beyond that the default policy rejects new tasks.
        mExecutor = new ThreadPoolExecutor(corePoolSize, maximumPool, 1200, TimeUnit.MILLISECONDS,
                mWorkQueue, new ThreadFactory() {
            public final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(@NonNull Runnable r) {
                // Threads are numbered from 0 in the order they are created.
                return new Thread(r, ":NetworkImageLib ImageDownloadExecutor" + count.getAndIncrement());
            }
        });
    }

    public ThreadPoolExecutor getExecutor() {
        return mExecutor;
    }

    /**
     * 清空等待中的下载任务
     */
    public void clearAllTasks(){
        if (null != mWorkQueue) {
            // Only queued tasks are removed; downloads already running continue.
            mWorkQueue.clear();
        } else {
            mWorkQueue = new ArrayBlockingQueue<>(20);
        }

        if (mExecutor != null) {
            // purge also removes cancelled Future tasks still in the queue.
            mExecutor.purge();
        } else { // 重建下载线程池
            int corePoolSize = 4;
            // The rebuilt pool uses 4 core and maximum threads whatever the processor count.
            mExecutor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 1200, TimeUnit.MILLISECONDS,
                    mWorkQueue, new ThreadFactory() {
                public final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(@NonNull Runnable r) {
                    return new Thread(r, ":NetworkImageLib ImageDownloadExecutor#clearAllTasks" + count.getAndIncrement());
                }
            });
        }
    }
}
