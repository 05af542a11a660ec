/*
 * Static helpers around Task: a guard that rejects calls on the main thread, a latch that opens on
 * success or failure, unwrapping of a finished task's result, and running a Callable on an
 * Executor with the outcome reported through a TaskCompletionSource.
 */
package com.huawei.hmf.tasks.a;

import android.os.Looper;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class j_2 {

    /**
     * Any other thread passes, including one with no looper, since myLooper then returns null.
     */
    public static void a(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static final class a_2<TResult>
            implements OnFailureListener, OnSuccessListener<TResult> {

        /**
         * Count of one, so whichever callback fires first releases every waiter.
         */
        public final CountDownLatch a;

        public a_2() {
            a = new CountDownLatch(1);
        }

        @Override
        public void onFailure(Exception e) {
            a.countDown();
        }

        @Override
        public void onSuccess(TResult result) {
            a.countDown();
        }
    }

    /**
     * An unfinished or cancelled task also fails this check, giving an ExecutionException whose
     * cause may be null.
     */
    public static <TResult> TResult a(Task<TResult> task) throws ExecutionException {
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    /**
     * An exception from the callable and a rejection thrown by execute itself both become the
     * task's exception; otherwise the task completes when the runnable runs.
     */
    public final <TResult> Task<TResult> a(Executor executor,
                                           final Callable<TResult> callable) {
        final TaskCompletionSource<TResult> completionSource = new TaskCompletionSource<TResult>();
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        completionSource.setResult(callable.call());
                    } catch (Exception e) {
                        completionSource.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            completionSource.setException(e);
        }
        return completionSource.getTask();
    }
}
