/*
 * Trims a reply's result list in place, keeping only VideoLiveCard entries with a non-empty id. A
 * null list is left as it is.
 */
package com.wellatro.news.ui.content.video.vine.data.transformer;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FilterUnqualifiedCards implements Consumer<NewsListApi> {
    @Override
    public void accept(NewsListApi newsListApi) throws Exception {
        List<Card> resultList = newsListApi.getResultList();
        if (resultList == null) return;
        // The loop walks backwards so that removing index i never shifts an element that has not
        // been checked yet. A null card fails the instanceof test and is removed too.
        for (int i = resultList.size() - 1; i >= 0; i--) {
            Card card = resultList.get(i);
            if (!(card instanceof VideoLiveCard)
                    || TextUtils.isEmpty(card.id)) {
                resultList.remove(i);
            }
        }
    }
}
