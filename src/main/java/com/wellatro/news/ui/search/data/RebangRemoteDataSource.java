/*
 * Fetches a short hot-ranking list from the news-list endpoint and turns it into a RebangResponse.
 * fetchFromServer wraps a NewsListApi request in a cold Observable: each subscription builds and
 * dispatches a new request and emits the finished task from its completion callback. getRebangList
 * requests five items and passes the result through two doOnNext consumers. It then keeps only the
 * ReBangCard entries that carry a docid.
 */
package com.wellatro.news.ui.search.data;

import android.text.TextUtils;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfNewsListApiSuccess;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfServerListIsEmpty;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class RebangRemoteDataSource {

    /**
     * count becomes the cend parameter and cstart is 0, so the request asks for the first count
     * items. Nothing is emitted from subscribe itself. The value and completion come later from
     * onAllFinish.
     */
    public final Observable<NewsListApi> fetchFromServer(final int count) {
        return Observable.create(new ObservableOnSubscribe<NewsListApi>() {
            @Override
            public void subscribe(ObservableEmitter<NewsListApi> e) throws Exception {
                NewsListApi newsListApi = new NewsListApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // If the subscriber has disposed before the request finishes, the result
                        // is dropped and no events are sent.
                        if (!e.isDisposed()) {
                            e.onNext((NewsListApi) task);
                            e.onComplete();
                        }
                    }
                });

                newsListApi.addParam("channel_id", "t2579244");
                newsListApi.addParam("group_fromid", "g181");
                newsListApi.addParam("cstart", 0);
                newsListApi.addParam("cend", String.valueOf(count));
                newsListApi.addParam("infinite", "true");
                newsListApi.addParam("refresh", 1);

                newsListApi.queryGenericNews("channel/news-list-for-channel");
                newsListApi.addParam("ranker", "search");
                newsListApi.addParam("ranker", "date");
                // Dispatch comes last, after every parameter has been added to the request.
                newsListApi.dispatch();
            }
        });
    }

    public Observable<RebangResponse> getRebangList() {
        // If either doOnNext consumer throws, RxJava turns that into onError and the flatMap below
        // never runs.
        return fetchFromServer(5)
                .doOnNext(new CheckIfNewsListApiSuccess<NewsListApi>())
                .doOnNext(new CheckIfServerListIsEmpty<NewsListApi>())
                .flatMap(new Function<NewsListApi, ObservableSource<RebangResponse>>() {
                    @Override
                    public ObservableSource<RebangResponse> apply(NewsListApi newsListApi) throws Exception {
                        List<Card> cards = newsListApi.getResultList();
                        List<ReBangCard> list = new ArrayList<>();
                        // A null result list yields an empty RebangResponse rather than an error.
                        if (cards != null) {
                            for (Card card : cards) {
                                // Entries of other Card types, or with an empty docid, are
                                // skipped. For example, five cards of which two lack a docid
                                // produce a response of three.
                                if (card instanceof ReBangCard && !TextUtils.isEmpty(card.docid)) {
                                    list.add((ReBangCard) card);
                                }
                            }
                        }
                        return Observable.just(new RebangResponse(list));
                    }
                });
    }
}
