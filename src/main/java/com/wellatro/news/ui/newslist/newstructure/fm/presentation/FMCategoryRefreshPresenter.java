/*
 * Binds the framework's RefreshPresenter to Card items, RefreshRequest and RefreshResponse<Card>,
 * and supplies only the FM category refresh use case.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMCategoryRefreshUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class FMCategoryRefreshPresenter extends
        RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>> {

    @Inject
    public FMCategoryRefreshPresenter(
            @NonNull FMCategoryRefreshUseCase refreshUseCase) {
        // The refresh use case fills the second base-constructor argument; the other four are
        // null.
        super(null, refreshUseCase, null, null, null);
    }
}
