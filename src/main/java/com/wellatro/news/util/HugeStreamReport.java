/*
 * Image-load listener that adds up decoded bitmap bytes per URL and reports URLs whose total
 * passes 1 GiB. Each success posts the sum onto a fixed pool of four threads. That task first
 * calls checkReport, which runs at most once per five minutes of uptime. checkReport scans a
 * snapshot of the 50-entry cache and reports each URL over the limit once, recorded in
 * reportedUrls. A URL that drops out of the cache loses its running total.
 */
package com.wellatro.news.util;

import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.wellatro.news.YdImageResponseListener;
import com.wellatro.report.ReportProxy;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HugeStreamReport implements YdImageResponseListener {
    /**
     * Four threads and an unbounded queue, so the queue never fills; DiscardPolicy only applies
     * when the executor rejects for other reasons, such as after shutdown.
     */
    public static final Executor EXECUTOR = new ThreadPoolExecutor(4, 4,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ThreadFactory() {
                public final AtomicInteger count = new AtomicInteger(0);

                @Override
                public Thread newThread(@NonNull Runnable r) {
                    return new Thread(r, "HugeStreamReport" + count.getAndIncrement());
                }
            }, new ThreadPoolExecutor.DiscardPolicy());

    public final LFUCache<String, Long> cache = new LFUCache<>(50);
    public final Collection<String> reportedUrls = new HashSet<>();
    public long lastCheckTime;

    @Override
    public void onGetImageSuccess(final String url, Bitmap response) {
        final long bmpSize = BitmapUtils.getSize(response);
        exec(new Runnable() {
            @Override
            public void run() {
                // The check runs before this load is added, so these bytes count only at a later
                // check.
                checkReport();
                Long size = cache.get(url);
                // The first load stores its size; later loads add to it, e.g. three loads of 400
                // MB reach 1200 MB and pass the limit.
                if (size == null) {
                    cache.put(url, bmpSize);
                    return;
                }

                cache.put(url, size + bmpSize);
            }
        });
    }

    /**
     * Null is ignored; any Throwable is logged so it does not end the pool thread.
     */
    public static void exec(final Runnable runnable) {
        if (runnable == null) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable t) {
                    LogUtils.printStackTrace(t, true);
                }
            }
        });
    }

    public final void checkReport() {
        // lastCheckTime starts at 0, so the first check runs once uptime reaches five minutes
        // (300000 ms).
        long currentTime = SystemClock.uptimeMillis();
        synchronized (this) {
            if (currentTime - lastCheckTime < (5 * 60 * 1000)) {
                return;
            }

            lastCheckTime = currentTime;
        }


        // The snapshot is taken outside the lock so the cache is not held while the lock is taken.
        Map<String, Long> snapShot = cache.snapshot();
        synchronized (this) {
            for (Map.Entry<String, Long> entry : snapShot.entrySet()) {
                String url = entry.getKey();
                if (reportedUrls.contains(url)) {
                    continue;
                }

                Long accumulatedSize = entry.getValue();
                // 1024 * 1024 * 1024 = 1073741824 bytes fits in int; the total must be strictly
                // greater.
                if (accumulatedSize > (1024 * 1024 * 1024)) {
                    ReportProxy.reportHugeStream(url);
                    // reportedUrls is never cleared, so each URL is reported at most once for each
                    // instance.
                    reportedUrls.add(url);
                }
            }
        }
    }
}
