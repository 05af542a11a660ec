/*
 * Extends the base task listener with an onAllFinish callback that receives the task.
 */
package unnamed;

import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;

public interface TaskFinishListener<T extends BaseTask> extends BaseTaskListener<T> {
    void onAllFinish(T task);
}
