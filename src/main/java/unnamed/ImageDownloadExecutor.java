/*
 * Provides a single process-wide ThreadPoolExecutor, created lazily by getInstance, whose threads
 * are named for image downloading. The pool's work queue is also kept in taskQueue, which lets
 * clearAllTasks drop pending tasks directly and then purge the executor.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageDownloadExecutor {
    public static ImageDownloadExecutor instance;
    public ThreadPoolExecutor executor;
    public ArrayBlockingQueue<Runnable> taskQueue;

    public ImageDownloadExecutor() {
        // Bounded at 20 pending tasks. A ThreadPoolExecutor adds threads beyond the core size only
        // when this queue is full, and it rejects new tasks once the queue is full and the maximum
        // number of threads is busy.
        taskQueue = new ArrayBlockingQueue<>(20);

        int cpuNumber = Runtime.getRuntime().availableProcessors();
        final int coreSize;
        // A device with 2 CPUs gets 2 core threads and at most 3 threads; one with 8 CPUs gets 4
        // core threads and at most 5.
        if (cpuNumber < 3) {
            coreSize = 2;
        } else {
            coreSize = 4;
        }

        // The 1200ms keep-alive applies only to the one thread above the core size, which ends
        // after being idle that long.
        executor = new ThreadPoolExecutor(coreSize, coreSize + 1, 1200, TimeUnit.MILLISECONDS, taskQueue, new ThreadFactory() {
            public final AtomicInteger threadCount = new AtomicInteger();

            @Override
            public Thread newThread(@NonNull Runnable r) {
                // Each factory has its own counter, so thread names carry suffixes 0, 1, 2 in
                // creation order.
                return new Thread(r, ":NetworkImageLib ImageDownloadExecutor" + threadCount.getAndIncrement());
            }
        });
    }

    public static ImageDownloadExecutor getInstance() {
        // The second check inside the class lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (ImageDownloadExecutor.class) {
                if (instance == null) {
                    instance = new ImageDownloadExecutor();
                }
            }
        }
        return instance;
    }

    public void clearAllTasks() {
        // clear drops only tasks still waiting in the queue; tasks already running keep going, and
        // purge removes cancelled Future tasks from the queue.
        if (taskQueue != null) {
            taskQueue.clear();
        } else {
            // The constructor always sets both fields, so these fallbacks run only if a caller has
            // set the public fields to null.
            this.taskQueue = new ArrayBlockingQueue<>(20);
        }
        if(executor != null) {
            executor.purge();
        } else {
            this.executor = new ThreadPoolExecutor(4, 4, 1200, TimeUnit.MILLISECONDS, taskQueue, new ThreadFactory() {
                public final AtomicInteger threadCount = new AtomicInteger();

                @Override
                public Thread newThread(@NonNull Runnable r) {
                    return new Thread(r, ":NetworkImageLib ImageDownloadExecutor#clearAllTasks" + threadCount.getAndIncrement());
                }
            });
        }
    }

    public ThreadPoolExecutor getExecutor() {
        return this.executor;
    }
}
