/*
 * Ties the generic RefreshPresenter to Card items, a plain RefreshRequest and
 * RefreshResponse<Card> by supplying it with the four like-history use cases. It adds no methods
 * of its own, so every refresh, load-more, cache-read and update call coming from
 * LikeHistoryPresenter runs inherited code with these use cases.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class LikeHistoryRefreshPresenter extends RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> {

    @Inject
    public LikeHistoryRefreshPresenter(@NonNull LikeHistoryReadCacheUseCase likeHistoryReadCacheUseCase,
                                        @NonNull LikeHistoryRefreshUseCase likeHistoryRefreshUseCase,
                                        @NonNull LikeHistoryLoadMoreUseCase likeHistoryLoadmoreUseCase,
                                        @NonNull LikeHistoryUpdateUseCase likeHistoryUpdateUseCase) {
        // Use cases are passed in the order read cache, refresh, load-more, update, and the base
        // constructor's fifth parameter receives null.
        super(likeHistoryReadCacheUseCase, likeHistoryRefreshUseCase, likeHistoryLoadmoreUseCase, likeHistoryUpdateUseCase, null);
    }
}
