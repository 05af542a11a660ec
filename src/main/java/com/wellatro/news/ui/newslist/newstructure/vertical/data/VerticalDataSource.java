/*
 * Turns one callback-based NewsListApi request into an RxJava Observable, so repository code can
 * chain operators on it. Each subscription builds its own api object, sets the query for a 30-item
 * window from the given offset, dispatches it, and on finish emits that api object and completes.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.data;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

@RefreshScope
public class VerticalDataSource {
    @Inject
    public VerticalDataSource() {
    }

    /**
     * Nothing is requested until subscription, and each subscriber triggers a separate request.
     * Only start is changed before use, as the window's end: start 30 asks for items 30 up to 60.
     */
    public Observable<NewsListApi> fetchVerticalData(final int start, final String groupFromId,
                                              final String template, final String verticalId, final boolean preload) {
        return Observable.create(
                new ObservableOnSubscribe<NewsListApi>() {
                    @Override
                    public void subscribe(final ObservableEmitter<NewsListApi> e) {
                        NewsListApi api = new NewsListApi(
                                new BaseTaskListener() {
                                    @Override
                                    public void onAllFinish(BaseTask task) {
                                        // Skipping emission once disposed keeps a callback that
                                        // arrives after the subscriber has left from reaching it.
                                        if (!e.isDisposed()) {
                                            e.onNext((NewsListApi) task);
                                            e.onComplete();
                                        }
                                    }
                                });
                        // Requests a page of 30 items starting at the given offset
                        api.queryByVerticalId(groupFromId,
                                template,
                                verticalId,
                                start,
                                start + 30,
                                preload);
                        api.dispatch();
                    }
                });
    }
}
