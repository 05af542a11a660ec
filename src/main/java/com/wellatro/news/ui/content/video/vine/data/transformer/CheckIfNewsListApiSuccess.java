/*
 * Rejects a NewsListApi reply whose task failed, so later steps see only replies in which both the
 * task result and the API result report success.
 */
package com.wellatro.news.ui.content.video.vine.data.transformer;

import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.ui.content.video.vine.data.exception.TaskFailedException;

import io.reactivex.functions.Consumer;

public class CheckIfNewsListApiSuccess implements Consumer<NewsListApi> {
    @Override
    public void accept(NewsListApi newsListApi) throws Exception {
        BaseAPITask baseAPITask = newsListApi.getBaseApiTask();
        // If either result fails, the code throws TaskFailedException carrying both error codes.
        // Thrown inside doOnNext, this ends the stream with that error.
        if (!baseAPITask.getResult().isSuccessful()
                || !baseAPITask.getAPIResult().isSuccessful()) {
            throw new TaskFailedException(
                    getTaskErrorCode(baseAPITask),
                    getApiErrorCode(baseAPITask));
        }

        if (baseAPITask.getResult().isSuccessful()) {
            return;
        }
    }

    /**
     * Both getters return the matching result's error code, or 8 when that result object is null.
     */
    public final int getTaskErrorCode(BaseAPITask task) {
        return task.getResult() != null
                ? task.getResult().getErrorCode()
                : 8;
    }

    public final int getApiErrorCode(BaseAPITask task) {
        return task.getAPIResult() != null
                ? task.getAPIResult().getErrorCode()
                : 8;
    }
}
