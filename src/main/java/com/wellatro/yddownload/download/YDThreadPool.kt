/*
 * Holds one shared thread pool sized from the processor count, with worker threads named by a
 * shared counter.
 */
package com.wellatro.yddownload.download

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Provide a static Thread Pool executor.
 *
 */
object YDThreadPool {
    private val cpuCount = Runtime.getRuntime().availableProcessors()
    var corePoolSize = cpuCount
        private set
    /**
     * On 4 processors this gives a core size of 4 and a maximum of 8.
     */
    var maxPoolSize = cpuCount * 2
        private set

    private val sThreadFactory: ThreadFactory = object : ThreadFactory {
        private val mCount = AtomicInteger()

        override fun newThread(runnable: Runnable): Thread {
            return Thread(runnable, ":SingleDownloader YDThreadPool" + mCount.getAndIncrement())
        }
    }

    /**
     * The deque has no capacity bound, so extra tasks queue up rather than starting threads beyond
     * corePoolSize.
     */
    val threadPoolExecutor: ThreadPoolExecutor = ThreadPoolExecutor(corePoolSize,
            maxPoolSize, 10, TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            sThreadFactory)
}
