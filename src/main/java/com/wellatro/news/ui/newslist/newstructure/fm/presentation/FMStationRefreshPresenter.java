/*
 * Binds the FM station refresh, load-more and update use cases into a RefreshPresenter. Its items
 * are Card, its requests are FMStationRequest and its results are RefreshResponse of Card.
 * FMStationPresenter drives it with its single request.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.FMStationRequest;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMStationLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMStationRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMStationUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class FMStationRefreshPresenter extends RefreshPresenter<Card, FMStationRequest, RefreshResponse<Card>> {

    @Inject
    public FMStationRefreshPresenter(@NonNull FMStationRefreshUseCase refreshUseCase,
                                     @NonNull FMStationLoadMoreUseCase loadMoreUseCase,
                                     @NonNull FMStationUpdateUseCase updateUseCase) {
        // Only the three use cases are supplied; the base constructor's first and last arguments
        // are passed as null.
        super(null, refreshUseCase, loadMoreUseCase, updateUseCase, null);
    }
}
