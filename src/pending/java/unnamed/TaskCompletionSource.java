package unnamed;

/**
 * Represents the producer side of a {@link Task}, providing access to the consumer side through the
 * {@link #getTask()} method while also providing the ability to set the resulting value of the
 * operation.
 */
public class TaskCompletionSource<TResult> {
    /**
     * This is the only task instance. getTask hands out this same object, so values set through
     * this source are what consumers observe.
     */
    public final TaskImpl<TResult> completionSource = new TaskImpl<>();

    public TaskCompletionSource() {
    }

    public TaskCompletionSource(CancellationToken cancellationToken) {
        new Runnable() {
            @Override
            public void run() {
                completionSource.trySetCancelled();
            }
        };
        // Always throws a NullPointerException.
        throw null;
    }

    /**
     * Gets the task created by the task completion source.
     *
     * @return The task created by the task completion source.
     */
    public Task<TResult> getTask() {
        // Every call returns the same task, not a copy.
        return completionSource;
    }

    /**
     * Completes the task associated with this task completion source with the provided
     * exception.
     *
     * @param exception The exception to use to complete the task.
     */
    public void setException(Exception exception) {
        // Completion is delegated straight to the task; this class keeps no state of its own.
        completionSource.setException(exception);
    }

    /**
     * Completes the task associated with this task completion source with the provided result.
     *
     * @param result The result to use to complete the task.
     */
    public void setResult(TResult result) {
        // This is the same delegation as setException, so the task alone decides how repeated
        // completion is handled.
        completionSource.setResult(result);
    }
}
