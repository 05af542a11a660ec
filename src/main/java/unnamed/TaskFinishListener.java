package unnamed;

import com.wellatro.news.tasks.BaseTask;

public interface TaskFinishListener<T extends BaseTask> {
    /**
     * This receives the finished task, typed to the concrete task class.
     */
    void onAllFinish(T task);
}
