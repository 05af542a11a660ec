package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task on its own thread and waits for it at most the given time.
 */
public class TimeoutExecutor {

    /**
     * Returns the task's result. Throws TimeoutException when the task takes longer than
     * timeoutMs (the task is then interrupted), and the task's own exception when it fails.
     */
    public static <T> T run(Callable<T> task, long timeoutMs) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<T> future = executor.submit(task);
        try {
            return future.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw e;
        } finally {
            future.cancel(true);
            executor.shutdownNow();
        }
    }
}
