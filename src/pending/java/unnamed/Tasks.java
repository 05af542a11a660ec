/*
 * Blocking and asynchronous helpers around Task. await rejects the main thread and returns at once
 * for a finished task. Otherwise it registers a completion source as both completion and failure
 * listener, blocks on its latch until either fires, then reads the result through
 * TaskUtils.getResult. callAsync runs a callable on the shared ThreadPools executor through the
 * static taskHelper.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class Tasks {
    public static TaskUtils taskHelper = new TaskUtils();

    public static <TResult> TResult await(Task<TResult> task)
            throws ExecutionException, InterruptedException {
        TaskUtils.assertNotOnMainThread("await must not be called on the UI thread");
        // A finished task is read directly, with no listener or wait.
        if (task.isComplete()) {
            return TaskUtils.getResult(task);
        }
        TaskUtils.TaskCompletionSource taskCompletionSource = new TaskUtils.TaskCompletionSource();
        task.addOnCompleteListener(taskCompletionSource)
                .addOnFailureListener(taskCompletionSource);
        // Blocks until a listener releases the latch; interruption surfaces as
        // InterruptedException.
        taskCompletionSource.latch.await();
        return TaskUtils.getResult(task);
    }

    public static <TResult> Task<TResult> callAsync(Callable<TResult> callable) {
        return taskHelper.callOnExecutor(ThreadPools.getExecutorService(), callable);
    }
}
