/*
 * Prepares a load-more reply and appends it to the shared localList. On each reply it checks
 * success, keeps only usable video-live cards, drops any card whose id already appears in
 * localList, and then adds the rest at the end. The list is changed in place, so the repository
 * holding localList sees the new cards before its own flatMap runs.
 */
package com.wellatro.news.ui.content.video.vine.data.transformer;

import android.text.TextUtils;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public class OnLoadMoreTransformer implements ObservableTransformer<NewsListApi, NewsListApi> {

    public final List<Card> localList;

    public OnLoadMoreTransformer(List<Card> localList) {
        this.localList = localList;
    }

    @Override
    public ObservableSource<NewsListApi> apply(Observable<NewsListApi> upstream) {
        return upstream.doOnNext(new CheckIfNewsListApiSuccess())
                .doOnNext(new FilterUnqualifiedCards())
                .doOnNext(new Consumer<NewsListApi>() {
                    @Override
                    public void accept(NewsListApi newsListApi) {
                        if (newsListApi.getResultList() == null) {
                            return;
                        }
                        // Each incoming card is compared by id with every local card, so the work
                        // grows with the size of both lists. Null entries on either side are
                        // skipped.
                        Iterator<Card> cardIterator = newsListApi.getResultList().iterator();
                        while (cardIterator.hasNext()) {
                            Card card = cardIterator.next();
                            if (card == null) continue;
                            boolean isDuplicate = false;
                            for (Card localCard : localList) {
                                if (localCard == null) continue;
                                if (TextUtils.equals(localCard.id, card.id)) {
                                    isDuplicate = true;
                                    break;
                                }
                            }
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while looping over the same list.
                            if (isDuplicate) cardIterator.remove();
                        }
                    }
                })
                .doOnNext(new Consumer<NewsListApi>() {
                    @Override
                    public void accept(NewsListApi newsListApi) {
                        if (newsListApi.getResultList() != null) {
                            localList.addAll(newsListApi.getResultList());
                        }
                    }
                });
    }
}
