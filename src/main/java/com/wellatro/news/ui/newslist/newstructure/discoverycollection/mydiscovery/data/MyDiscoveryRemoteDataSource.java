/*
 * Supplies the list's data from one remote call. fetchFromServer wraps a GetMyThemeListApi task in
 * an Observable, and fetchNextPage ends at once because the list has no further pages.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.data;

import com.wellatro.news.api.channel.GetMyThemeListApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain.MyDiscoveryResponse;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class MyDiscoveryRemoteDataSource {

    @Inject
    public MyDiscoveryRemoteDataSource() {
    }

    /**
     * Observable.empty() completes with no items, so a next-page load finishes with nothing added.
     */
    public Observable<MyDiscoveryResponse> fetchNextPage() {
        //我的界面，不需要加载下一页
        return Observable.empty();
    }

    public Observable<GetMyThemeListApi> fetchFromServer() {
        return _sendFaXianMineRequestToServer();
    }

    /**
     * Each subscription builds and dispatches a new task, and nothing is sent before subscribing;
     * the listener emits the finished task as the single item, then completes.
     */
    public final Observable<GetMyThemeListApi> _sendFaXianMineRequestToServer() {
        return Observable.create(new ObservableOnSubscribe<GetMyThemeListApi>() {
            @Override
            public void subscribe(final ObservableEmitter<GetMyThemeListApi> e) throws Exception {
                new GetMyThemeListApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // If the subscriber has already disposed, nothing is emitted; onError is
                        // never called here.
                        if (!e.isDisposed()) {
                            e.onNext((GetMyThemeListApi) task);
                            e.onComplete();
                        }
                    }
                }).dispatch();
            }
        });
    }
}
