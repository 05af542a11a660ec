package com.wellatro.news.tasks;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;

import java.util.List;

/**
 * A unit of work that runs once. State moves INIT, HAS_DISPATCH, IS_RUNNING, HAS_FINISHED, and the
 * listener is called through getHandler().
 */
public class BaseTask {
    public final Context mContext;
    public volatile boolean mJustMakeDataVisible;


    public enum States {
        INIT, HAS_DISPATCH, // that means the task has been added to dispatch queue, but maybe not run
        IS_RUNNING, HAS_FINISHED
    }


    public static boolean DEBUG = false;

    public static final String TAG = BaseTask.class.getSimpleName();

    public BaseTask(Context context, BaseTaskListener listener) {
        // Only the application context is kept, so a task never holds an activity. The context
        // must not be null.
        mContext = context.getApplicationContext();
        mListener = listener;
    }


    /**
     * mark data visible
     *
     * @param isInUIThread
     */
    public final void makeDataVisible(boolean isInUIThread) {
        // Only the non-UI call writes the volatile flag; the UI-thread call changes nothing.
        if (!isInUIThread) {
            this.mJustMakeDataVisible = true;
        }
    }

    public Context getContext() {
        return mContext;
    }

    public BaseTaskListener getListener() {
        return mListener;
    }

    public void setListener(BaseTaskListener listener) {
        this.mListener = listener;
    }

    public BaseTaskResult getResult() {
        return mResult;
    }

    public volatile BaseTaskListener mListener;
    public volatile BaseTaskResult mResult;
    public Handler mHandler;


    /**
     * @return the mHandler, or the dispatcher's handler when none is set
     */
    public Handler getHandler() {
        if (mHandler == null) {
            // With no handler set, callbacks go to the dispatcher's shared handler.
            return TaskDispatcher.getInstance(mContext).getHandler();
        }
        return mHandler;
    }

    /**
     * @param mHandler the mHandler to set
     */
    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public String toString() {
        return getClass().getCanonicalName() + hashCode() + " threadID:" + Thread.currentThread().getId() + " id: ";
    }


    public void notifyAllFinished() {
        // Nothing is posted without a listener. The listener is read again when the post runs, so
        // clearing it first suppresses the callback.
        if (mListener != null) {
            makeDataVisible(false);
            getHandler().post(new Runnable() {

                @Override
                public void run() {
                    makeDataVisible(true);
                    if (getListener() != null) {
                        // make sure all data are visible
                        getListener().onAllFinish(BaseTask.this);
                    }
                }

            });
        }
    }


    public void finishSuccessfully() {
        mState = States.HAS_FINISHED;
        // Code 0 is the only value BaseTaskResult treats as success.
        mResult = new BaseTaskResult(0);
    }


    public void finishByError(TaskException e) {
        Log.d(TAG, "finishByError  " + BaseTask.this + " error:" + e.getMessage());
        mResult = new BaseTaskResult(e);
        mState = States.HAS_FINISHED;
    }

    public void finishByCancel() {
        // callback
        Log.d(TAG, "finishByCancel  " + BaseTask.this);
        // Cancel uses code 1, so a canceled task is never successful.
        mResult = new BaseTaskResult(1);
        mState = States.HAS_FINISHED;

    }

    public final synchronized void resetRunThread() {
        // rember to reset the thread
        mRunThread = null;
    }

    public boolean hasBeenCanceled() {
        return mCancel;
    }

    public synchronized void cancelTask() {
        Log.d(TAG, "flagCancel  " + BaseTask.this);
        mCancel = true;
        // Interrupts a task that is already running. Before the task starts, only the flag is set,
        // and run then ends with a cancel result.
        if (mRunThread != null) {
            try {
                mRunThread.interrupt();
            } catch (Exception e) { // ignore
            }
        }
    }

    /**
     * @return true: we can't continue the task false: we can continue the task
     */
    public final synchronized boolean checkCancelBeforeRun() {
        if (mCancel) {
            // we have been cancel , return directly
            return true;
        } else {
            // Set under the same lock as cancelTask, so a cancel after this point always reaches
            // the running thread.
            this.mRunThread = Thread.currentThread();
            return false;
        }
    }

    public final synchronized void clearCancel() {
        try {
            // Clears any interrupt left by cancelTask so it does not carry over to later work on
            // this thread.
            Thread.interrupted(); // interrupt flag to false
        } catch (Exception e) { // ignore
        }
        mRunThread = null;
    }

    /**
     * called when the task is dispatched
     */
    public synchronized void getRunnableList(List<BaseRunnable> runnables, int max) {
        // A task adds at most one runnable. Later calls leave the list unchanged.
        if (mState == States.INIT) {
            runnables.add(new BaseRunnable(TaskDispatcher.getInstance(mContext), this));
            // only add once
            mState = States.HAS_DISPATCH;
        }
    }

    /**
     * the method can't throw exception because the thread can't catch the
     * checked exception
     */
    public void run() {

        // A task canceled before it starts still gives its listener a cancel result.
        if (checkCancelBeforeRun()) {
            finishByCancel();
            notifyAllFinished();
            return;
        }
        mState = States.IS_RUNNING;

        try {
            this.execute();
            finishSuccessfully();
        } catch (TaskCancelException te) {
            // in the process of run, we may be canceled ,for example, we finish
            // part of the work
            clearCancel();
            finishByCancel();
        } catch (TaskExecuteException e) {
            finishByError(e);
        } catch (Throwable t) {
            // With DEBUG set, the error is rethrown, no result is set and the listener is not
            // called.
            if (DEBUG)
                throw new IllegalArgumentException(t);

            String message = t.getMessage();
            if (!TextUtils.isEmpty(message)) {
                Log.e(TAG, message);
            }
            StackTraceElement[] elements = t.getStackTrace();
            if (elements != null) {
                for (StackTraceElement elem : elements) {
                    if (elem != null)
                        Log.e(TAG, elem.getFileName() + elem.getMethodName() + elem.getLineNumber());
                }
            }
            LogUtils.printStackTrace(t);
            // Any unexpected throwable becomes error code 2.
            finishByError(new TaskExecuteException(2));
        } finally {
            // Runs on every path, so a later cancelTask cannot interrupt this thread once the task
            // is done.
            resetRunThread();
        }

        // Runs on the worker thread after the result is set and before the listener is posted.
        postProcessBeforeUIThread();

        // cool , i have finished running
        notifyAllFinished();
    }


    public void postProcessBeforeUIThread() {
        // override if needed
    }

    public void execute() throws TaskExecuteException, TaskCancelException {
        // Subclasses must override this. The base version throws NullPointerException, which run
        // reports as error code 2.
        throw null;
    }

    public boolean mCancel;
    // this field may be started by UIThread, but canceled by Other Threads
    public Thread mRunThread;

    public States mState = States.INIT;
    public int mPriority = Thread.NORM_PRIORITY;
}
