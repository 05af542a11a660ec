package com.wellatro.news.ui.content.video.vine.data.transformer;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.functions.Consumer;

/**
 * Ends the chain with NullDataException when no card is left in the response, so an empty answer
 * does not replace the list already shown.
 */
public class FilterEmptyList implements Consumer<NewsListApi> {
    @Override
    public void accept(NewsListApi newsListApi) throws Exception {
        if (newsListApi.getResultList() == null || newsListApi.getResultList().isEmpty()) {
            throw new NullDataException("empty list");
        }
    }
}
