/*
 * Swaps the whole content of the shared localList for the reply's result list. The list is cleared
 * first so no earlier card survives a refresh, and the list object stays the same, so every holder
 * of it sees the change.
 */
package com.wellatro.news.ui.content.video.vine.data.transformer;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ReplaceLocalListWithServerList implements Consumer<NewsListApi> {
    public final List<Card> localList;

    public ReplaceLocalListWithServerList(List<Card> localList) {
        this.localList = localList;
    }

    @Override
    public void accept(NewsListApi newsListApi) throws Exception {
        localList.clear();
        localList.addAll(newsListApi.getResultList());
    }
}
