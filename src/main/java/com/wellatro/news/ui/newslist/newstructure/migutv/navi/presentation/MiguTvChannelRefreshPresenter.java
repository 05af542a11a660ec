/*
 * Specializes RefreshPresenter for Card items, MiguChannelListRequest requests and
 * MiguChannelRefreshResponse results, handing it only a refresh use case and an update use case.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase.MiguChannelListRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase.MiguTvChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase.MiguTvChannelUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class MiguTvChannelRefreshPresenter extends RefreshPresenter<Card, MiguChannelListRequest, MiguChannelRefreshResponse> {
    /**
     * The first, third and fifth superclass arguments are null; the two use cases are the only
     * collaborators supplied.
     */
    @Inject
    public MiguTvChannelRefreshPresenter(@NonNull MiguTvChannelRefreshUseCase refreshUseCase,
                                         @NonNull MiguTvChannelUpdateUseCase updateUseCase) {
        super(null, refreshUseCase, null, updateUseCase, null);
    }
}
