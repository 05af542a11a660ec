package com.wellatro.news.tasks;

/**
 * Receives the finished task; its result tells success, error or cancel apart.
 */
public interface BaseTaskListener<T extends BaseTask> {
    /**
     * {@link BaseTaskResult#isSuccessful()}
     *
     * @param task
     */
    void onAllFinish(T task);

}
