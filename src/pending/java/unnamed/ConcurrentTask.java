/*
 * Runs a group of UploadTask subtasks side by side on one shared input and merges them into a
 * single task. Each subtask's result lands in the AtomicReferenceArray slot matching the order in
 * which it was added. Overall progress is the weight-averaged progress of all subtasks. The
 * listener attached in addSubTask recomputes progress and state whenever a subtask reports. The
 * result array is sized at the first executeAll, so a subtask added after that call gets an index
 * past the array's end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import com.wellatro.news.thread.ThreadUtils;

/**
 * 进度合并
 */
public class ConcurrentTask<P> extends UploadTask<P, AtomicReferenceArray<Object>> {

    /**
     * The position of a subtask in this list is also its slot in the result array.
     */
    public final List<UploadTask<P, ?>> subTasks = new ArrayList<>();
    /**
     * Sum of the subtask weights, each read once when its subtask is added; later weight changes
     * on a subtask are not reflected here.
     */
    public int totalWeight;

    public ConcurrentTask() {
        this(null);
    }

    public ConcurrentTask(UploadTask<AtomicReferenceArray<Object>, ?> next) {
        super(next);
    }

    @Override
    public String getTaskName() {
        return "ConcurrentTask";
    }

    public static void refreshState(ConcurrentTask task) {
        task.updateState();
    }

    public static int computeProgressOf(ConcurrentTask task) {
        return task.computeProgress();
    }

    @Override
    public synchronized int getWeight() {
        return totalWeight;
    }

    /**
     * Adds a sub task to the task list; its result is stored at the sub task's index.
     *
     * @param task the Upload task
     */
    public synchronized void addSubTask(UploadTask<P, ?> task) {
        subTasks.add(task);
        totalWeight += task.getWeight();

        // addSubTask is synchronized, so concurrent adds still get consecutive, distinct indexes.
        final int index = subTasks.size() - 1;
        task.addListener(new UploadTask.UploadTaskListener() {
            @Override
            public void onProcess(UploadTask<?, ?> task) {
                refreshState(ConcurrentTask.this);
            }

            @Override
            public void onSucceed(UploadTask<?, ?> task) {
                // the data set by sub task is thread-safe
                ((AtomicReferenceArray<Object>) ConcurrentTask.this.getResult()).set(index, task.getResult());
                refreshState(ConcurrentTask.this);
            }

            @Override
            public void onProgressChange(UploadTask<?, ?> task, int current, int total) {
                // Recomputed over all subtasks on every report, not just the one that changed.
                int progress = computeProgressOf(ConcurrentTask.this);
                ConcurrentTask.this.setProgress(progress);
            }

            @Override
            public void onFail(UploadTask<?, ?> task) {
                refreshState(ConcurrentTask.this);
            }
        });
    }

    /**
     * For example, weights 1 and 3 with progress 100 and 0 give 100*1/4 + 0*3/4 = 25. The float
     * sum is truncated, so 33.9 becomes 33. With no subtasks, or a total weight of 0, the result
     * is 0, because 0/0 is NaN and NaN casts to 0.
     */
    public final synchronized int computeProgress() {
        float progress = 0;
        for (int i = 0; i < subTasks.size(); i++) {
            UploadTask<?, ?> task = subTasks.get(i);
            progress += (float) task.getProgress() * task.getWeight() / getWeight();
        }
        return (int) progress;
    }

    /**
     * Get the tasks which has finished
     */
    public List<UploadTask<?, ?>> getFinishedTasks() {
        // Builds a new list in the order the subtasks were added.
        List<UploadTask<?, ?>> list = new ArrayList<>();
        for (int i = 0; i < subTasks.size(); i++) {
            UploadTask<?, ?> task = subTasks.get(i);
            if (task.isFinished()) {
                list.add(task);
            }
        }
        return list;
    }

    public final synchronized void updateState() {
        // Despite its name, allFinished tracks whether every subtask has succeeded.
        boolean allFinished = true;
        boolean hasWaitingOrRunningTask = false;
        for (int i = 0; i < subTasks.size(); i++) {
            UploadTask<?, ?> task = subTasks.get(i);
            if (!task.isSucceeded()) {
                allFinished = false;
            }
            // Once one waiting or running subtask is found, the remaining subtasks are not checked
            // for this flag.
            if (!hasWaitingOrRunningTask && (task.isWaiting() || task.isRunning())) {
                hasWaitingOrRunningTask = true;
            }
        }
        // If all subtasks succeeded, the group is marked succeeded once, and an empty group also
        // counts as succeeded. If none is waiting or running but some did not succeed, the group
        // fails with a null error. In any other case the state is left unchanged.
        if (allFinished) {
            if (!isSucceeded()) {
                markSucceeded();
            }
        } else if (!hasWaitingOrRunningTask) {
            markFailed(null);
        }
    }

    @Override
    public boolean handleError(Exception e) {
        for (int i = 0; i < subTasks.size(); i++) {
            // The argument e is ignored. Each subtask is asked to handle its own stored error, and
            // the first one that returns true stops the search.
            final boolean handle = subTasks.get(i).handleError(subTasks.get(i).getError());
            if (handle) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void cancelAll() {
        for (int i = 0; i < subTasks.size(); i++) {
            subTasks.get(i).cancel();
        }
    }

    @Override
    public void startAll() {
        for (int i = 0; i < subTasks.size(); i++) {
            final UploadTask<?, ?> task = subTasks.get(i);
            // Every subtask's start is handed to ThreadUtils.exec in its own Runnable, and this
            // method does not wait for them.
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    task.start();
                }
            });
        }
    }

    @Override
    public void executeAll() {
        // The array is created only on the first executeAll, sized to the subtask count at that
        // moment, and kept on later calls.
        if (getResult() == null) {
            setResult(new AtomicReferenceArray<>(subTasks.size()));
        }
        for (int i = 0; i < subTasks.size(); i++) {
            final UploadTask<P, ?> task = subTasks.get(i);
            // Every subtask receives the same input object as this group.
            task.setInput(getInput());
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    task.execute();
                }
            });
        }
    }

    @Override
    public void release() {
        for (int i = 0; i < subTasks.size(); i++) {
            subTasks.get(i).release();
        }
        // Subtasks are released before this task's own resources.
        super.release();
    }
}
