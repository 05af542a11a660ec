/*
 * Accumulates bitmap byte sizes per key and reports each key whose total passes 1 GiB, with at
 * most one scan every five minutes. Each load is measured on the calling thread. A task on the
 * shared four-thread pool then runs the throttled scan before adding the new size, so a load only
 * counts toward later scans.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import com.wellatro.news.util.BitmapUtils;
import com.wellatro.news.util.LFUCache;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.ReportProxy;

public class BitmapSizeReporter implements BitmapCallback {
    /**
     * Four fixed threads over a queue with no set bound, so tasks wait rather than being dropped
     * while the pool is running.
     */
    public final static Executor executor = new ThreadPoolExecutor(4, 4, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(), new ThreadFactory() {
        final AtomicInteger threadCounter = new AtomicInteger(0);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, "HugeStreamReport" + threadCounter.getAndIncrement());
        }
    }, new ThreadPoolExecutor.DiscardPolicy());
    public final LFUCache<String, Long> sizeCache;
    public final Collection<String> reportedKeys;
    /**
     * Uptime millis of the last scan. Starting at 0 means no scan happens until uptime reaches
     * five minutes; at 200000 ms, for example, the check returns early.
     */
    public long lastReportTime;

    public BitmapSizeReporter() {
        sizeCache = new LFUCache<>(50);
        reportedKeys = new HashSet<>();

    }

    @Override
    public void onBitmapLoaded(final String key, Bitmap bitmap) {
        final long size = BitmapUtils.getSize(bitmap);
        runOnExecutor(new Runnable() {
            @Override
            public void run() {
                reportLargeEntries();
                Long currentSize = sizeCache.get(key);
                if (currentSize == null)
                    sizeCache.put(key, size);
                else
                    sizeCache.put(key, currentSize + size);
            }
        });

    }

    public final void reportLargeEntries() {
        long mTimer = SystemClock.uptimeMillis();

        // The check and the update happen together under the lock, so only one thread starts a
        // scan per five-minute window.
        synchronized (this) {
            if (mTimer - lastReportTime < 5 * 60 * 1000) {
                return;
            }
            lastReportTime = mTimer;
        }

        Map<String, Long> snap = sizeCache.snapshot();

        // each key above 1 GiB is reported only once
        synchronized (this) {
            for (Map.Entry<String, Long> entry : snap.entrySet()) {
                final String key = entry.getKey();
                // The threshold is 1073741824 bytes, which still fits in an int. A total of
                // 1073741825 is reported; exactly 1073741824 is not.
                if (!reportedKeys.contains(key) && entry.getValue() > 1024 * 1024 * 1024) {
                    ReportProxy.reportHugeStream(key);
                    reportedKeys.add(key);
                }
            }
        }

    }

    public static void runOnExecutor(final Runnable task) {
        if (task != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Catching Throwable keeps a failing task from propagating out of the pool
                    // thread; the failure is logged instead.
                    try {
                        task.run();
                    } catch (Throwable e) {
                        LogUtils.printStackTrace(e, true);
                    }
                }
            });
        }
    }
}
