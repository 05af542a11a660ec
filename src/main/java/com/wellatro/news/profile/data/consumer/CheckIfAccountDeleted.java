/*
 * Turns a deleted-account reply into a stream error for an RxJava chain. It throws
 * AccountDeletedException only when the transport result succeeded but the API result failed with
 * the code checked below. Any other item passes through unchanged.
 */
package com.wellatro.news.profile.data.consumer;

import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.profile.data.exception.AccountDeletedException;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;
import com.wellatro.news.ui.profile.data.IProfileInfo;

import io.reactivex.functions.Consumer;

public class CheckIfAccountDeleted<NewsListApi extends INewsListApi<IProfileInfo>> implements Consumer<NewsListApi> {

    @Override
    public void accept(NewsListApi getUserActivityApi) throws Exception {
        BaseAPITask baseAPITask = getUserActivityApi.getBaseApiTask();
        // A failed transport result skips this check entirely, leaving such cases to later steps.
        if (baseAPITask.getResult().isSuccessful() && !baseAPITask.getAPIResult().isSuccessful()) {
            int inStreamErrorCode = baseAPITask.getAPIResult().getErrorCode();
            // 258: the requested user no longer exists
            if (258 == inStreamErrorCode) {
                // Thrown inside doOnNext, this ends the stream with onError carrying the
                // exception.
                throw new AccountDeletedException();
            }
        }
    }
}
