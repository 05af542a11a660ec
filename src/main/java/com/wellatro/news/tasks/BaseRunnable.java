/*
 * Runs one BaseTask on a worker thread, reports it finished to the dispatcher, then asks the
 * dispatcher to dispatch further tasks.
 */
package com.wellatro.news.tasks;

public class BaseRunnable implements Runnable {
    public final BaseTask mTask;
    public final TaskDispatcher mDispatcher;

    public BaseRunnable(TaskDispatcher dispatcher, BaseTask task) {
        this.mTask = task;
        this.mDispatcher = dispatcher;
    }

    @Override
    public void run() {
        mTask.run();
        mDispatcher.finishOneTask(mTask);
        // run the next task
        mDispatcher.dispatchTask(true);
    }

}
