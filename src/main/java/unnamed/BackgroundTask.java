/*
 * Runs doInBackground2 inside a FutureTask and posts the outcome to a ResultHandler on the main
 * looper, which calls onPostExecute there. The worker callable sets its thread priority and does
 * the work. The future's done hook reads the result and sends either a post-execute message
 * carrying it or a cancel message with no data. This class does not start the future; a caller has
 * to run it.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class BackgroundTask<Params, Progress, Result> {
    protected static final int MSG_TASK_PROGRESS_UPDATE = 2;
    protected static final int MSG_TASK_POST_EXECUTE = 1;
    protected static final int MSG_TASK_CANCEL = 3;
    protected static final int THREAD_PRIORITY = Thread.NORM_PRIORITY;

    private static final int STATUS_PENDING = 1;
    protected static final int STATUS_FINISHED = 3;

    /**
     * ResultHandler sets this to STATUS_FINISHED on the main thread once the result is delivered.
     * Because the field is volatile, that write is visible to other threads.
     */
    public volatile int status = STATUS_PENDING;
    public ResultHandler handler;

    public final CallableTask<Params, Result> worker = new CallableTask<Params, Result>() {
        @Override
        public final Result call() {
            android.os.Process.setThreadPriority(THREAD_PRIORITY);
            // doInBackground2 returns a String, and the cast to Result is unchecked.
            return (Result) doInBackground2();
        }
    };

    public final TaskFuture future = new TaskFuture(worker) {

        @Override
        public final void done() {
            Result result = null;
            try {
                // done runs only after the task has completed or been cancelled, so get returns at
                // once instead of blocking.
                result = get();
            } catch (InterruptedException e) {
                throw new RuntimeException("An error occur while execute doInBackground().");
            } catch (ExecutionException e) {
                throw new RuntimeException("An error occur while execute doInBackground().");
            } catch (CancellationException e) {
                // a cancelled task carries no data array
                handler.obtainMessage(MSG_TASK_CANCEL, new TaskResult<Void>(BackgroundTask.this, (Void[]) null)).sendToTarget();
                return;
            } catch (Throwable t) {
                throw new RuntimeException("An error occur while execute doInBackground().");
            }
            // The result is wrapped as the single element of data, which ResultHandler reads as
            // data[0].
            handler.obtainMessage(MSG_TASK_POST_EXECUTE, new TaskResult<Result>(BackgroundTask.this, result)).sendToTarget();
        }

        @Override
        public final int compareTo(Object another) {
            // Every future compares equal to anything. A priority queue therefore gives these
            // tasks no relative order.
            return 0;
        }

    };

    public BackgroundTask() {
        // Binding to the main looper means onPostExecute runs on the main thread, whichever thread
        // builds the task.
        handler = new ResultHandler(Looper.getMainLooper());
    }

    public abstract String doInBackground2();


    public abstract void onPostExecute(Result result);



    public static final class TaskResult<Data> {
        public final BackgroundTask task;
        public final Data[] data;

        /**
         * The varargs parameter turns one result into a one-element array. A cancel instead passes
         * a null array.
         */
        public TaskResult(BackgroundTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }

    public abstract class TaskFuture extends FutureTask<Result> implements Comparable<Object> {

        public TaskFuture(CallableTask<Params, Result> callable) {
            super(callable);
        }

    }

    public static abstract class CallableTask<Params, Result> implements Callable<Result> {
    }

}
