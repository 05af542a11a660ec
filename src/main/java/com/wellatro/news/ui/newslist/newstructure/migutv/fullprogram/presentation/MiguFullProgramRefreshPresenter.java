/*
 * Specializes RefreshPresenter for Card items with full-program requests and responses, supplying
 * the refresh, update and get-list use cases.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramUpdateUseCase;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

public class MiguFullProgramRefreshPresenter extends RefreshPresenter<Card, MiguFullProgramRequest, MiguFullProgramResponse> {
    @Inject
    public MiguFullProgramRefreshPresenter(@NonNull MiguFullProgramRefreshUseCase refreshUseCase,
                                           @NonNull MiguFullProgramUpdateUseCase updateUseCase,
                                           @NonNull MiguFullProgramGetListUseCase getListUseCase) {
        // The first and third base-constructor slots get null. The refresh, update and get-list
        // use cases fill the second, fourth and fifth slots, in that order, so the order of these
        // arguments matters.
        super(null, refreshUseCase, null, updateUseCase, getListUseCase);
    }
}
