/*
 * Repository for the followed-media list, which loads everything in one request and keeps the
 * result in the inherited localList. fetchItemList passes the finished task through
 * CheckIfNewsListApiSuccess, RemoveEmptyCardFromServerList, CheckIfServerListIsEmpty and
 * ReplaceLocalListWithServerList, in that order, and then emits a response built from localList.
 * getItemList emits the current localList without making a request, and fetchNextPage emits
 * nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.data;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfNewsListApiSuccess;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfServerListIsEmpty;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.RemoveEmptyCardFromServerList;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.ReplaceLocalListWithServerList;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.domain.FollowedWemediaRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@RefreshScope
public class FollowedWemediaRepository extends BaseCardRepository implements IRefreshListRepository<Card, FollowedWemediaRequest, RefreshResponse<Card>>
{
    public final FollowedWemediaRemoteDataSource dataSource;

    @Inject
    public FollowedWemediaRepository(FollowedWemediaRemoteDataSource dataSource,
                                     GenericCardRepositoryHelper genericRepoHelper) {
        super(genericRepoHelper);
        this.dataSource = dataSource;
    }


    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(FollowedWemediaRequest param) {
        // The order matters: the checks run before the replace step, so if an earlier consumer
        // throws, the stream ends with an error before localList is changed.
        return dataSource.fetchList(param)
                .doOnNext(new CheckIfNewsListApiSuccess<>())
                .doOnNext(new RemoveEmptyCardFromServerList<>())
                .doOnNext(new CheckIfServerListIsEmpty<>())
                .doOnNext(new ReplaceLocalListWithServerList<>(localList))
                .flatMap(new Function<FollowedWemediaListApi, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(FollowedWemediaListApi followedWemediaListApi) {
                        // Emits the shared localList as it stands after the replace step, not the
                        // task's own result list.
                        return Observable.just(new RefreshResponse<Card>(localList, false));
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(FollowedWemediaRequest param) {
        // The request has no paging, so loading more completes at once with no items.
        return Observable.empty();
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(FollowedWemediaRequest param) {
        // Emits whatever localList currently holds, without contacting the server.
        return Observable.just(new RefreshResponse<Card>(localList, false));
    }
}
