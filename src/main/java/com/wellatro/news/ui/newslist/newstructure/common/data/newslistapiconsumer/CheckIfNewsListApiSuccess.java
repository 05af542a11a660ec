/*
 * Turns a failed news-list API call into an exception thrown from accept. Only responses that also
 * implement INewsListApi are inspected; others pass without any check. The task-level and
 * API-level error codes come from the BaseAPITask, and getException maps them to an ApiException
 * or a NetworkException.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.NetworkException;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;

import io.reactivex.functions.Consumer;

public class CheckIfNewsListApiSuccess<ChannelNewsListResponse extends INewsListResponse>  implements Consumer<ChannelNewsListResponse> {
    @Override
    public void accept(ChannelNewsListResponse iNewsListApi) throws Exception {

        if (iNewsListApi instanceof INewsListApi) {
            BaseAPITask baseApiTask = ((INewsListApi)iNewsListApi).getBaseApiTask();
            // Either result failing is enough to throw, and both codes are passed to getException.
            if (!baseApiTask.getResult().isSuccessful() || !baseApiTask.getAPIResult().isSuccessful()) {
                throw getException(getTaskErrorCode(baseApiTask), getApiErrorCode(baseApiTask));
            }
        }
    }
    public final int getTaskErrorCode(BaseAPITask task) {
        // A missing result gives code 8, which is also getException's default.
        return task.getResult() != null ? task.getResult().getErrorCode() : 8;
    }

    public final int getApiErrorCode(BaseAPITask task) {
        return task.getAPIResult() != null ? task.getAPIResult().getErrorCode() : 8;
    }

    public final Exception getException(int taskErrorCode, int resultCode) {
        // Task code 0 yields an ApiException carrying the API code: (0, 46) gives ApiException(46)
        // and (0, 12) gives ApiException(12). Task codes 7, 3 and 4 yield a NetworkException with
        // that same code. Any other task code, such as 5, yields NetworkException(8).
        switch (taskErrorCode) {
            case 0:
                if (resultCode == 44) {
                    return new ApiException(44, null);
                }
                if (resultCode == 46) {
                    return new ApiException(46, null);
                }
                return new ApiException(resultCode, null);
            case 7:
                return new NetworkException(7, null);
            case 3:
                return new NetworkException(3, null);
            case 4:
                return new NetworkException(4, null);
            default:
                return new NetworkException(8, null);
        }
    }
}
