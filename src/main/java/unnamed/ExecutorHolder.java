/*
 * Lazily creates one shared holder and, on first request, one cached thread pool that every later
 * getExecutor call returns.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    public static volatile ExecutorHolder instance;
    public ExecutorService executor;
    public static ExecutorHolder getInstance() {
        if (instance == null) {
            synchronized (ExecutorHolder.class) {
                if (instance == null) {
                    instance = new ExecutorHolder();
                }
            }
        }

        return instance;
    }

    /**
     * Synchronized so two threads making the first call at once cannot each create a pool.
     */
    public synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
