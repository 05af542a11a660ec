/*
 * Runs several tasks that share one parameter side by side and acts as a single step in a chain.
 * It succeeds when all children succeed and fails once none is still idle or running. Its progress
 * is the weight-averaged progress of its children. Each child's result is stored at its insertion
 * index in an AtomicReferenceArray, which becomes this task's result and therefore the next task's
 * parameter. Children must be added before start, because the array is sized at the first onStart
 * and each index must fall inside it.
 */
package com.wellatro.news.ugcvideo.task;

import com.wellatro.news.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class ConcurrentTask<P> extends AbsTask<P, AtomicReferenceArray<Object>> {
    public int mWeight;
    public final List<AbsTask<P, ?>> mTasks;

    public ConcurrentTask() {
        this(null);
    }

    public ConcurrentTask(AbsTask<AtomicReferenceArray<Object>, ?> nextTask) {
        super(nextTask);
        mTasks = new ArrayList<>();
    }

    /**
     * 添加任务,因为要保证同步，需要进行锁定
     *
     * @param task 任务
     */
    public synchronized void addTask(AbsTask<P, ?> task) {
        //设置任务
        mTasks.add(task);
        // mWeight accumulates child weights, so this group's weight is their sum, e.g. 3 + 15 =
        // 18.
        mWeight += task.weight();
        // The index is captured per child, so each result lands in a fixed slot whichever child
        // finishes first.
        final int index = mTasks.size() - 1;
        task.addCallback(new CallbackAdapter() {
            @Override
            public void onProcess(AbsTask<?, ?> absTask) {
                onStateChangeInternal();
            }

            @Override
            public void onSucceed(AbsTask<?, ?> absTask) {
                // The slot is written before the aggregate check, so when the last child succeeds
                // the array is complete before notifySucceed hands it on.
                getResult().set(index, absTask.getResult());
                onStateChangeInternal();
            }

            @Override
            public void onFail(AbsTask<?, ?> absTask) {
                onStateChangeInternal();
            }


            @Override
            public void onProgressChange(AbsTask<?, ?> absTask, int progress, int max) {
                // Every progress tick from any child recomputes the whole group's weighted
                // progress.
                setProgress(calculateProgress());
            }
        });
    }

    @Override
    public void resetProgress() {
        for (int i = 0; i < mTasks.size(); ++i) {
            mTasks.get(i).resetProgress();
        }
        super.resetProgress();
    }

    @Override
    public void onStart() {
        if (getResult() == null) {
            // The array is allocated only once; onRetry does not come back here, so results from
            // children that already succeeded are kept.
            setResult(new AtomicReferenceArray<>(mTasks.size()));
        }
        for (int i = 0; i < mTasks.size(); ++i) {
            final AbsTask<P, ?> task = mTasks.get(i);
            //设置参数
            task.setParameter(getParameter());
            // Each child starts through ThreadUtils.exec rather than inline, so one child's
            // onStart does not hold up the loop over the rest.
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    task.start();
                }
            });
        }
    }

    public final synchronized int calculateProgress() {
        float progress = 0;
        for (int i = 0; i < mTasks.size(); ++i) {
            AbsTask<P, ?> task = mTasks.get(i);
            // Example with weights 3 and 15 (total 18) at 100 and 50: 3*100/18 + 15*50/18 = 16.7 +
            // 41.7 = 58.3, truncated to 58.
            progress += task.weight() * task.getProgress() / (float) weight();
        }
        return (int) progress;
    }

    @Override
    public void onRetry() {
        for (int i = 0; i < mTasks.size(); ++i) {
            final AbsTask task = mTasks.get(i);
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    task.retry();
                }
            });
        }
    }

    @Override
    public void onGiveUp() {
        for (int i = 0; i < mTasks.size(); ++i) {
            mTasks.get(i).giveUp();
        }
    }


    @Override
    public boolean handleException(Exception e) {
        for (int i = 0; i < mTasks.size(); ++i) {
            // Each child is asked about its own recorded exception, since the argument e is not
            // used; the first child that reports it handled stops the search.
            if (mTasks.get(i).handleException(mTasks.get(i).getException())) {
                return true;
            }
        }
        return false;
    }

    public final synchronized void onStateChangeInternal() {
        boolean isAllSuccessful = true;
        boolean hasProcess = false;
        for (int i = 0; i < mTasks.size(); ++i) {
            final AbsTask<P, ?> task = mTasks.get(i);
            if (!task.isSuccessful()) {
                isAllSuccessful = false;
            }
            // A child that is idle or processing could still finish, so failure is held back until
            // every child is in state 2 or 3.
            if (!hasProcess && (task.isIdle() || task.isProcessing())) {
                hasProcess = true;
            }
        }
        if (isAllSuccessful) {
            // This guard stops later callbacks after success from calling notifySucceed and
            // starting the next task a second time.
            if (!isSuccessful()) {
                notifySucceed();
            }
        } else if (!hasProcess) {
            // Reached once all children have finished and at least one failed; no exception is
            // passed, so handleException here falls back on the children's recorded ones.
            notifyFail(null);
        }
    }

    /**
     * 获得所有失败的。
     *
     * @return 所有失败的。
     */
    public List<AbsTask<?, ?>> getFailedTasks() {
        final List<AbsTask<?, ?>> ret = new ArrayList<>();
        for (int i = 0; i < mTasks.size(); ++i) {
            AbsTask<?, ?> task = mTasks.get(i);
            if (task.isFailed()) {
                ret.add(task);
            }
        }
        return ret;
    }

    @Override
    public synchronized int weight() {
        return mWeight;
    }

    @Override
    public String tag() {
        return "ConcurrentTask";
    }
}
