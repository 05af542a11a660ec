/*
 * Wraps a task so that the thread running it first drops to Android's background priority and then
 * runs the task.
 */
package unnamed;

import android.os.Process;

public class PriorityRunnable implements Runnable {

    public final Runnable runnable;
    public final ActiveResourceThreadFactory factory;

    public PriorityRunnable(ActiveResourceThreadFactory factory, Runnable runnable) {
        this.factory = factory;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
