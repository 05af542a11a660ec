/*
 * Forwards a task's completion to a handler on a given executor, and lets the handler be dropped
 * so later completions are ignored.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A task completion listener adapter that enables cancellation.
 *
 * @param <TResult>  The result type of the task.
 */
public final class CancelableCompletionListener<TResult> implements CompletionListener<TResult> {

    /**
     * Guards listener so cancel and delivery never interleave; after cancel returns, no new
     * delivery reaches the handler.
     */
    public final Object lock = new Object();

    public CompletionHandler<TResult> listener;
    public Executor executor;

    public CancelableCompletionListener(Executor executor, CompletionHandler<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // Delivery is queued even after cancel; the null check inside run decides whether the
        // handler sees it.
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
