/*
 * Holds a ThreadPoolExecutor sized from the CPU count. Its queue is a PriorityBlockingQueue whose
 * comparator ranks every task equal. Each ThreadPoolHolder instance creates its own executor.
 */
package unnamed;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolHolder {
    public static final int corePoolSize;
    public static final int maxPoolSize;
    public static final PriorityComparator queueComparator;

    /**
     * Because every pair compares as 0, waiting tasks come out in whatever order the queue's heap
     * gives ties, which PriorityBlockingQueue does not tie to submission order.
     */
    public static final class PriorityComparator implements Comparator {

        // Treats all tasks as having equal priority
        @Override
        public final int compare(Object first, Object second) {
            Runnable runnableA = (Runnable) first;
            Runnable runnableB = (Runnable) second;
            return 0;
        }
    }

    public ThreadPoolExecutor executor;

    static {
        // 获取cpu数量
        int cpuNumber = Runtime.getRuntime().availableProcessors();

        // 初始化线程池相关配置
        corePoolSize = cpuNumber + 1;
        // With 4 CPUs, corePoolSize is 5 and maxPoolSize is 9.
        maxPoolSize = cpuNumber * 2 + 1;
        queueComparator = new PriorityComparator();
    }

    public ThreadPoolHolder() {
        if (executor == null) {
            // Threads above the core count end after 1 second idle. The 5 is only the queue's
            // initial capacity; the queue grows without limit, so tasks beyond the core threads
            // wait in it instead of starting new threads.
            executor = new ThreadPoolExecutor(corePoolSize,
                    maxPoolSize,
                    1, TimeUnit.SECONDS,
                    new PriorityBlockingQueue<>(5, queueComparator));
        }
    }
}
