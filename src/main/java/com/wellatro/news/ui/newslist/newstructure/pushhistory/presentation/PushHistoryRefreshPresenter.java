/*
 * Binds the four push-history use cases (read cache, refresh, load more, update) into the generic
 * RefreshPresenter for Card items, with RefreshRequest and RefreshResponse as its request and
 * response types.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class PushHistoryRefreshPresenter
    extends RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> {

    @Inject
    public PushHistoryRefreshPresenter(@NonNull PushHistoryReadCacheUseCase readCacheUseCase,
                                       @NonNull PushHistoryRefreshUseCase refreshUseCase,
                                       @NonNull PushHistoryLoadMoreUseCase loadMoreUseCase,
                                       @NonNull PushHistoryUpdateUseCase updateUseCase) {
        // The base constructor's fifth argument is passed as null.
        super(
            readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase, null);
    }

}
