/*
 * Binds the collection request and response types to the generic refresh presenter and supplies
 * the use cases that carry out refresh and load-more.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.presentation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newsmain.InsightCollection.domain.InsightCollectionLoadMoreUseCase;
import com.wellatro.news.ui.newsmain.InsightCollection.domain.InsightCollectionRefreshUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRequest;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class InsightCollectionRefreshPresenter
        extends RefreshPresenter<Card, NewsCollectionRequest, NewsCollectionResponse> {

    @Inject
    public InsightCollectionRefreshPresenter(@NonNull InsightCollectionRefreshUseCase refreshUseCase,
                                             @Nullable InsightCollectionLoadMoreUseCase loadMoreUseCase) {
        // Only the refresh and load-more use cases are passed on; the other three constructor
        // arguments are null, and the load-more use case may itself be null.
        super(null, refreshUseCase, loadMoreUseCase, null, null);
    }
}
