/*
 * A task queue shared across threads, guarded by synchronized methods over a synchronized list.
 * Tasks are kept in descending priority order and stay queued until removed. fetchResults polls
 * them in that order for runnable work.
 */
package unnamed;

import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.TaskDispatchException;
import com.wellatro.news.tasks.TaskFinishException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.wellatro.news.util.LogUtils;

public class TaskQueue {
    public static final String TAG = "zu2";

    public final List<BaseTask> tasks;
    public final boolean active;

    public TaskQueue() {
        tasks = Collections.synchronizedList(new ArrayList<BaseTask>());
        active = true;
    }

    public synchronized void addTask(BaseTask task) {
        final String tag = "addTask";

        String msg = tag + "  " + task + " before size:" + tasks.size();

        // With more than 40 tasks queued, each one is taken from the head, cancelled, finished
        // with a dispatch error and notified before the new task is added. An exception ends this
        // drain early.
        int size = tasks.size();
        // Queue is full: fail every queued task
        if (size > 40) {
            for(int i=0; i < size; ++i) {
                try {
                    BaseTask remove = tasks.get(0);
                    tasks.remove(0);
                    remove.cancel();
                    remove.finishByError(new TaskDispatchException(1));
                    remove.notifyFinish();
                } catch (Exception e) {
                    break;
                }
            }
        }
        // Keep the queue ordered by descending priority
        int index = tasks.size();
        // Scans back from the tail past lower-priority tasks, so a new task goes after all tasks
        // of equal or higher priority. With priorities [5,3,3], a new 4 lands at index 1 and a new
        // 3 at the end.
        while (index != 0 && tasks.get(index -1).priority < task.priority) {
            index--;
        }
        tasks.add(index, task);
    }

    public synchronized void removeTask(BaseTask task) throws TaskFinishException {
        // A task that is not in the list is ignored unless 40 or more tasks remain; in that case a
        // removal error is thrown.
        if (!tasks.remove(task)) {
            int size = tasks.size();
            if (size >= 40) {
                throw new TaskFinishException(ErrorMessages2.CODE_QUEUE_REMOVE_FAILED);
            }
        }
    }

    public synchronized void cancelAll() {
        LogUtils.d(TAG, "Cancel tasks count:" + tasks.size() + " threadID:" + Thread.currentThread().getId());
        // Cancels without removing; the tasks stay queued.
        for (BaseTask task : tasks) {
            task.cancel();
        }
    }

    public synchronized void fetchResults(List<TaskRunnable> out, int needTaskCount) {
        int taskLeft = needTaskCount;
        for (int i = 0; i < tasks.size(); ++i) {
            BaseTask parallelTask = tasks.get(i);
            parallelTask.dispatch(out, taskLeft);
            // Counts what is already in out, so the loop stops once out holds needTaskCount
            // entries. For example, if 3 are needed and the first task adds 2, the second is
            // offered 1.
            taskLeft = needTaskCount - out.size();
            if (taskLeft == 0) break;
        }
    }
}
