/*
 * Sets up the generic RefreshPresenter for favorites, working on Card items with
 * MiguFavoriteRequest requests and MiguFavoriteResponse responses. Its only behavior is choosing
 * which use cases go into the base constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguFavoriteResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class MiguFavoriteRefreshPresenter extends RefreshPresenter<Card, MiguFavoriteRequest, MiguFavoriteResponse> {
    @Inject
    public MiguFavoriteRefreshPresenter(@NonNull MiguFavoriteRefreshUseCase refreshUseCase,
                                        @NonNull MiguFavoriteLoadMoreUseCase loadMoreUseCase,
                                        @NonNull MiguFavoriteGetListUseCase getListUseCase) {
        // Only the refresh, load-more and get-list use cases are supplied; the first and fourth
        // base constructor arguments are given as null.
        super(null, refreshUseCase, loadMoreUseCase, null, getListUseCase);
    }
}
