/*
 * Keeps one shared thread pool for download work, sized from the processor count, whose factory
 * gives each new worker thread a distinct numbered name.
 */
package unnamed

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object DownloadExecutor {

    val CPU_COUNT = Runtime.getRuntime().availableProcessors()

    var corePoolSize: Int = CPU_COUNT
    var maxPoolSize:Int = CPU_COUNT * 2
    private val threadFactory = DownloadThreadFactory()
    /**
     * The pool is built once, when the object is first used, so later changes to corePoolSize or
     * maxPoolSize do not resize it; idle threads above the core size end after 10 seconds.
     */
    val executor = ThreadPoolExecutor(corePoolSize, maxPoolSize,
            10, TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(), threadFactory)

    class DownloadThreadFactory: ThreadFactory {
        private val threadCount = AtomicInteger()
        override fun newThread(runnable: Runnable): Thread {
            // getAndIncrement gives the first thread suffix 0, then 1, 2, and so on, even when
            // threads are created concurrently.
            return Thread(runnable, ":SingleDownloader YDThreadPool${threadCount.getAndIncrement()}")
        }
    }
}
