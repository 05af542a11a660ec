/*
 * Wraps one vertical navigation request in an RxJava Observable. The Observable is cold: each
 * subscription builds a new NavigationForVerticalApi with its own listener and dispatches it. Once
 * the task reports it has finished, the Observable emits that task and completes.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.data;

import com.wellatro.news.api.navi.NavigationForVerticalApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

/**
 * 垂类导航页数据源
 */
@RefreshScope
public class VerticalNavigationDataSource{

    @Inject
    public VerticalNavigationDataSource() {
    }

    /**
     * interestId and template go to the API constructor unchanged, and no request starts until
     * someone subscribes.
     */
    public Observable<NavigationForVerticalApi> fetchVerticalNavigationData(final String interestId, final FullContentNaviItem.TEMPLATE template) {
        return Observable.create(new ObservableOnSubscribe<NavigationForVerticalApi>() {
            @Override
            public void subscribe(final ObservableEmitter<NavigationForVerticalApi> e) {
                NavigationForVerticalApi api = new NavigationForVerticalApi(new BaseTaskListener(){
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // If the subscriber has already disposed, the finished task is dropped
                        // instead of being emitted.
                        if (!e.isDisposed()){
                            // The finished task is cast back to NavigationForVerticalApi and sent
                            // downstream as the only item.
                            e.onNext((NavigationForVerticalApi) task);
                            e.onComplete();
                        }
                    }
                }, template, interestId);
                api.dispatch();
            }
        });
    }
}
