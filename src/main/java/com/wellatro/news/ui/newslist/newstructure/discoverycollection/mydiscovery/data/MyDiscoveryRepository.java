/*
 * Turns the remote theme-list call into a MyDiscoveryResponse stream for the refresh flow.
 * fetchItemList subscribes to the data source, runs two checks on the finished task and then wraps
 * its subscribed channels in a response. fetchNextPage passes through the data source's empty
 * page, and getItemList completes empty, so no other source of items is consulted.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.data;

import com.wellatro.news.api.channel.GetMyThemeListApi;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfNewsListApiSuccess;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfServerListIsEmpty;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain.MyDiscoveryRequest;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain.MyDiscoveryResponse;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@RefreshScope
public class MyDiscoveryRepository implements IRefreshListRepository<ThemeSubscribedChannel, MyDiscoveryRequest, MyDiscoveryResponse> {

    public final MyDiscoveryRemoteDataSource remoteDataSource;

    @Inject
    public MyDiscoveryRepository(MyDiscoveryRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<MyDiscoveryResponse> fetchItemList(MyDiscoveryRequest request) {
        // The two checks run in order on the emitted task before mapping; if either throws, RxJava
        // ends the stream with that error and no response is built.
        return remoteDataSource
                .fetchFromServer()
                .doOnNext(new CheckIfNewsListApiSuccess<GetMyThemeListApi>())
                .doOnNext(new CheckIfServerListIsEmpty<GetMyThemeListApi>())
                .flatMap(new Function<GetMyThemeListApi, ObservableSource<MyDiscoveryResponse>>() {
                    @Override
                    public ObservableSource<MyDiscoveryResponse> apply(GetMyThemeListApi getMyThemeListApi) throws Exception {
                        // One response per finished task, holding the task's channel list with
                        // false as the second argument.
                        return Observable.just(new MyDiscoveryResponse(getMyThemeListApi.getThemeSubscribedChannels(), false));
                    }
                });

    }

    @Override
    public Observable<MyDiscoveryResponse> fetchNextPage(MyDiscoveryRequest request) {
        return remoteDataSource.fetchNextPage();
    }

    @Override
    public Observable<MyDiscoveryResponse> getItemList(MyDiscoveryRequest request) {
        return Observable.empty();
    }
}
