/*
 * Runs a task, reports it finished to its owner, then calls dispatch with true; if run2 throws,
 * neither owner call happens.
 */
package unnamed;

import com.wellatro.news.tasks.BaseTask;

public class TaskRunnable implements Runnable {

    public final BaseTask task;

    public final TaskOwner owner;

    public TaskRunnable(TaskOwner owner, BaseTask task) {
        this.task = task;
        this.owner = owner;
    }

    @Override
    public void run() {
        task.run2();
        owner.onTaskFinished(task);
        owner.dispatch(true);
    }
}
