/*
 * Builds the chain applied to a refresh reply of profile items. CheckIfAccountDeleted runs first,
 * then CheckIfNewsListApiSuccess, empty-card removal and CheckIfServerListIsEmpty. Last, localList
 * is replaced by the server list. No deduplication step is used because the local list is cleared
 * before the server items are added.
 */
package com.wellatro.news.profile.data.consumer;

import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfNewsListApiSuccess;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfServerListIsEmpty;
import com.wellatro.news.ui.profile.data.IProfileInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class OnRefreshComplete<NewsListApi extends INewsListApi<IProfileInfo>>
        implements ObservableTransformer<NewsListApi, NewsListApi> {
    /**
     * Shared with the caller; cleared and refilled whenever a refresh reaches the last step.
     */
    public final List<IProfileInfo> localList;

    public OnRefreshComplete(List<IProfileInfo> localList) {
        this.localList = localList;
    }

    @Override
    public ObservableSource<NewsListApi> apply(Observable<NewsListApi> upstream) {
        // If any earlier consumer throws, the stream errors before the replace step and localList
        // keeps its old contents.
        return upstream
                .doOnNext(new CheckIfAccountDeleted<>())
                .doOnNext(new CheckIfNewsListApiSuccess<>())
                .doOnNext(new RemoveEmptyProfileCardFromServerList<>())
                .doOnNext(new CheckIfServerListIsEmpty<>())
                .doOnNext(new ReplaceProfileLocalListWithServerList<>(localList));
    }
}
