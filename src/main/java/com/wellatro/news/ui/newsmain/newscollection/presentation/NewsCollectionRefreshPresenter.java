/*
 * Specializes RefreshPresenter to Card items with NewsCollectionRequest and
 * NewsCollectionResponse. Only the refresh and load-more use cases are supplied, and the load-more
 * one may be null. NewsCollectionPresenter passes requests to it and listens for its results.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionLoadMoreUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRefreshUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRequest;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class NewsCollectionRefreshPresenter extends RefreshPresenter<Card, NewsCollectionRequest, NewsCollectionResponse> {

    @Inject
    public NewsCollectionRefreshPresenter(@NonNull NewsCollectionRefreshUseCase refreshUseCase,
                                          @Nullable NewsCollectionLoadMoreUseCase loadMoreUseCase) {
        // Only the second and third constructor slots get values; the first, fourth and fifth are
        // null.
        super(null, refreshUseCase, loadMoreUseCase, null, null);

    }
}
