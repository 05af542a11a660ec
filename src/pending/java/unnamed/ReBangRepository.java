/*
 * Wraps one callback-driven news-list request in a single-item Observable and then keeps only its
 * hot-list cards. fetchReBangCards asks loadChannelNews for 5 items and runs the finished task
 * through ApiResponseChecker and CheckIfServerListIsEmpty. It then filters the task's cards into a
 * ReBangCardList.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfServerListIsEmpty;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.newslist.data.ReBangCard;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ReBangRepository {

    /**
     * Emits exactly one request, then completes, once the task reports all finished. Nothing is
     * emitted after the subscriber has disposed.
     */
    public final Observable<NewsListRequest> loadChannelNews(final int count) {
        return Observable.create(new ObservableOnSubscribe<NewsListRequest>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsListRequest> emitter) {
                // The listener receives a BaseTask, which is cast back because the same
                // NewsListRequest is emitted and downstream reads its cards from it.
                NewsListRequest task = new NewsListRequest(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext((NewsListRequest) task);
                            emitter.onComplete();
                        }
                    }
                });
                task.addStringParam("channel_id", "t2579244");
                task.addStringParam("group_fromid", "g181");
                // Asks for items from 0 up to count; fetchReBangCards passes 5.
                task.addIntParam("cstart", 0);
                // With count 5, cend is sent as the string "5" while cstart goes in as an int.
                task.addStringParam("cend", String.valueOf(count));
                task.addStringParam("infinite", "true");
                task.addIntParam("refresh", 1);
                task.loadUrl("channel/news-list-for-channel");
                task.addStringParam("ranker", "search");
                task.addStringParam("ranker", "date");
                // dispatch comes after every addParam call, so the request starts with all
                // parameters set.
                task.dispatch();
            }
        });
    }

    /**
     * 获取热榜新闻列表
     */
    public Observable<ReBangCardList> fetchReBangCards() {
        // doOnNext passes the task on unchanged. If either checker throws, the stream ends in an
        // error and the flatMap never runs.
        return loadChannelNews(5)
                .doOnNext(new ApiResponseChecker<>())
                .doOnNext(new CheckIfServerListIsEmpty<NewsListRequest>())
                .flatMap(new Function<NewsListRequest, ObservableSource<ReBangCardList>>() {
                    @Override
                    public ObservableSource<ReBangCardList> apply(
                            NewsListRequest newsListTask) throws Exception {
                        List<Card> cards = newsListTask.getCards();
                        List<ReBangCard> topCards = new ArrayList<>();
                        // A null card list is not an error and yields an empty ReBangCardList.
                        if (cards != null) {
                            for (Card card : cards) {
                                // Keeps only ReBangCard items that have a non-empty docid.
                                if (card instanceof ReBangCard && !TextUtils.isEmpty(card.docid)) {
                                    topCards.add((ReBangCard) card);
                                }
                            }
                        }
                        // Five cards of which two are ReBangCard with a docid give a list of two.
                        return Observable.just(new ReBangCardList(topCards));
                    }
                });
    }
}
