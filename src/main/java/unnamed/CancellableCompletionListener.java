/*
 * Forwards a failed task's exception to an ErrorCallback on the supplied executor, and successful
 * or canceled tasks produce no callback. The queued runnable and cancel() share one lock, so once
 * cancel() has cleared the listener, an error still waiting on the executor is dropped instead of
 * delivered.
 */
package unnamed;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

public final class CancellableCompletionListener<TResult> implements ExecuteResult<TResult> {
    public final Object lock = new Object();

    public ErrorCallback listener;
    public Executor executor;

    public CancellableCompletionListener(Executor executor, ErrorCallback listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onError(task.getException());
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
