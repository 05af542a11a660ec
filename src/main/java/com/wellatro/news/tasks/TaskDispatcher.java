package com.wellatro.news.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the queued tasks in order of arrival, at most MAX_RUNNING_TASKS at a time. Callbacks of
 * tasks without their own handler go to the main thread.
 */
public class TaskDispatcher {
    private static final int MAX_RUNNING_TASKS = 4;
    private static final int MAX_PENDING_TASKS = 256;
    private static volatile TaskDispatcher sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LinkedList<BaseTask> mPendingTasks = new LinkedList<>();
    private final Set<BaseTask> mRunningTasks = new HashSet<>();
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(MAX_RUNNING_TASKS);

    public static TaskDispatcher getInstance(Context context) {
        if (sInstance == null) {
            synchronized (TaskDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new TaskDispatcher();
                }
            }
        }
        return sInstance;
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Queues the task and starts it when a slot is free. Returns false when the queue is full, so
     * the caller may try again.
     */
    public boolean addTask(BaseTask task) {
        if (task == null) {
            return false;
        }
        synchronized (this) {
            if (!mPendingTasks.contains(task)) {
                if (mPendingTasks.size() >= MAX_PENDING_TASKS) {
                    return false;
                }
                mPendingTasks.add(task);
            }
        }
        dispatchTask(false);
        return true;
    }

    public synchronized void finishOneTask(BaseTask task) {
        mRunningTasks.remove(task);
    }

    /**
     * Starts queued tasks while slots are free. afterFinish is true when a worker calls this after
     * its task finished.
     */
    public void dispatchTask(boolean afterFinish) {
        List<BaseRunnable> runnables = new ArrayList<>();
        synchronized (this) {
            while (mRunningTasks.size() < MAX_RUNNING_TASKS && !mPendingTasks.isEmpty()) {
                BaseTask task = mPendingTasks.poll();
                int before = runnables.size();
                task.getRunnableList(runnables, MAX_RUNNING_TASKS - mRunningTasks.size());
                if (runnables.size() > before) {
                    mRunningTasks.add(task);
                }
            }
        }
        for (BaseRunnable runnable : runnables) {
            mExecutor.execute(runnable);
        }
    }
}
