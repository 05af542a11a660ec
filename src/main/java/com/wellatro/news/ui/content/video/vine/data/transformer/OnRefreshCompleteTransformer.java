/*
 * Turns a refresh reply into the new content of localList. The reply must report success, is
 * trimmed to usable video-live cards, and passes through FilterEmptyList before it replaces
 * localList. Because the replacement step comes last, a reply that makes an earlier step throw
 * leaves localList unchanged.
 */
package com.wellatro.news.ui.content.video.vine.data.transformer;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class OnRefreshCompleteTransformer implements ObservableTransformer<NewsListApi, NewsListApi> {

    public final List<Card> localList;

    public OnRefreshCompleteTransformer(List<Card> localList) {
        this.localList = localList;
    }

    @Override
    public ObservableSource<NewsListApi> apply(Observable<NewsListApi> upstream) {
        return upstream.doOnNext(new CheckIfNewsListApiSuccess())
                .doOnNext(new FilterUnqualifiedCards())
                .doOnNext(new FilterEmptyList())
                .doOnNext(new ReplaceLocalListWithServerList(localList));
    }
}
