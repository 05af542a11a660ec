/*
 * Keeps the album's tracks in one in-memory list that grows in both directions, paging by each
 * track's order_num rather than by counters. A refresh prepends the tracks before the first cached
 * one, or replaces the list when a show is selected. Next-page loading appends the tracks after
 * the last one. Every response wraps the same localList instance, so observers see the whole
 * accumulated list, while newItemCount reports how many tracks the latest call returned.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.data;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaDetailShowsRepository implements IRefreshListRepository<AlbumBean.Tracks,XimaDetailShowsRequest,XimaDetailShowsResponse> {
    public XimaDetailShowsRemoteDataSource remoteDataSource;
    /**
     * The code treats this list as ordered by order_num: the first entry bounds the earlier window
     * and the last entry the next page.
     */
    public List<AlbumBean.Tracks> localList = new ArrayList<>();

    @Inject
    public XimaDetailShowsRepository(XimaDetailShowsRemoteDataSource remoteDataSource){
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<XimaDetailShowsResponse> getItemList(XimaDetailShowsRequest ximaDetailShowsRequest) {
        // Serves the cache without a request; newItemCount is 0.
        return Observable.just(new XimaDetailShowsResponse(this.localList,0,true));
    }

    @Override
    public Observable<XimaDetailShowsResponse> fetchItemList(final XimaDetailShowsRequest ximaDetailShowsRequest) {
        final int requestCount = ximaDetailShowsRequest.count;
        // With selectShows set, the request's own start and count are sent unchanged and the
        // result replaces the cache.
        if(!ximaDetailShowsRequest.selectShows) {
            // A first order_num of 0 means no track precedes the cache, so it is returned without
            // a request.
            if (!localList.isEmpty() && localList.get(0).getOrder_num() == 0) {
                return Observable.just(new XimaDetailShowsResponse(this.localList, 0, true));
            }else if(!localList.isEmpty() && localList.get(0).getOrder_num() != 0){
                // Targets the window just before the first cached track. First order 12 gives
                // start 0, count 12; first order 45 gives start 25 with the request's count, which
                // becomes 20 if it was 0. An empty cache sends the request as given.
                if(localList.get(0).getOrder_num() < 20){
                    ximaDetailShowsRequest.start = 0;
                    ximaDetailShowsRequest.count = localList.get(0).getOrder_num();
                }else{
                    ximaDetailShowsRequest.start = localList.get(0).getOrder_num() - 20;
                }
            }
        }
        // count was overwritten above and the request object is reused, so count is restored when
        // the stream completes, fails or is disposed; start keeps the value set above.
        return this.remoteDataSource.fetchFromServer(ximaDetailShowsRequest)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        ximaDetailShowsRequest.count = requestCount;
                    }
                })
                .doOnNext(new Consumer<List<AlbumBean.Tracks>>() {
                    @Override
                    public void accept(List<AlbumBean.Tracks> tracks) throws Exception {
                        // selectShows is cleared after a single use; an empty result keeps the
                        // current cache rather than clearing it.
                        if(ximaDetailShowsRequest.selectShows){
                            ximaDetailShowsRequest.selectShows = false;
                            if(!tracks.isEmpty()) {
                                localList.clear();
                                localList.addAll(tracks);
                            }
                        }else {
                            //add至顶部
                            localList.addAll(0, tracks);
                        }
                    }
                }).flatMap(new Function<List<AlbumBean.Tracks>, ObservableSource<XimaDetailShowsResponse>>() {
                    @Override
                    public ObservableSource<XimaDetailShowsResponse> apply(List<AlbumBean.Tracks> data) {
                        // newItemCount is this page's size, e.g. 12 in the first-order-12 case,
                        // not the size of the whole list.
                        return Observable.just(new XimaDetailShowsResponse(localList,data.size(),true));
                    }
                });
    }

    @Override
    public Observable<XimaDetailShowsResponse> fetchNextPage(XimaDetailShowsRequest ximaDetailShowsRequest) {
        // With nothing cached there is no order_num to continue from, so no request is made and
        // the response is built with false.
        if(this.localList.isEmpty()){
            return Observable.just(new XimaDetailShowsResponse(this.localList,false));
        }
        // The next page starts right after the last cached track, e.g. last order 39 gives start
        // 40.
        int startCount = localList.get(localList.size()-1).getOrder_num();
        return this.remoteDataSource.fetchNextPage(ximaDetailShowsRequest,startCount+1)
                .flatMap(new Function<List<AlbumBean.Tracks>, ObservableSource<XimaDetailShowsResponse>>() {
                    @Override
                    public ObservableSource<XimaDetailShowsResponse> apply(List<AlbumBean.Tracks> tracks) {
                        localList.addAll(tracks);
                        // An empty page passes false, which is how the end of the album is
                        // reported.
                        return Observable.just(new XimaDetailShowsResponse(localList,tracks.size(),!tracks.isEmpty()));
                    }
                });
    }
}
