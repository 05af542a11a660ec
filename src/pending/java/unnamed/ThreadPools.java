/*
 * Process-wide holder of three executors, built once when INSTANCE initializes. The static getters
 * expose the executor service and task executor, and directExecutor runs work inline on the
 * caller's thread.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final  class ThreadPools {


    public static ExecutorService getExecutorService() {
        return INSTANCE.executorService;
    }

    public static Executor getTaskExecutor() {
        return INSTANCE.taskExecutor;
    }

    public final ExecutorService executorService;

    public final Executor taskExecutor;

    public final Executor directExecutor;

    /**
     * The static getters read only this instance. Constructing another ThreadPools creates a
     * separate set of pools.
     */
    public static final ThreadPools INSTANCE = new ThreadPools();

    public ThreadPools() {
        this.executorService = ThreadPoolFactory3.createExecutorService();
        this.directExecutor = new DirectExecutor();
        this.taskExecutor = ThreadPoolFactory3.createTaskExecutor();
    }

    // Runs each task on the calling thread.
    public static final class DirectExecutor implements Executor {
        @Override
        public final void execute(Runnable command) {
            // Exceptions from the task propagate straight to the caller.
            command.run();
        }
    }
}
