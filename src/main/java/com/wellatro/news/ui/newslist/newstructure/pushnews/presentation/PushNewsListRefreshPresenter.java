/*
 * Refresh presenter for the push news list. It plugs the push-specific refresh, load-more and
 * update use cases into the generic RefreshPresenter, typed on Card items, PushNewsListRequest and
 * PushNewsListResponse.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListRequest;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListResponse;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class PushNewsListRefreshPresenter
        extends RefreshPresenter<Card, PushNewsListRequest, PushNewsListResponse> {

    @Inject
    public PushNewsListRefreshPresenter(@NonNull PushNewsListRefreshUseCase refreshUseCase,
                                        @NonNull PushNewsListLoadMoreUseCase loadMoreUseCase,
                                        @NonNull PushNewsListUpdateUseCase updateUseCase) {
        // Only the three use cases are supplied; the first and last base constructor arguments are
        // passed as null.
        super(null, refreshUseCase, loadMoreUseCase, updateUseCase, null);
    }
}
