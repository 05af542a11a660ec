/*
 * Ties the RefreshPresenter base class to cards and to the theme discovery request and response
 * types, and receives the refresh, load-more and update use cases through injection. It adds no
 * behaviour of its own. ThemeDiscoverListPresenter calls it for loading and registers its
 * refresh-complete listener on it.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListRequest;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListResponse;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase.ThemeDiscoverListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase.ThemeDiscoverListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase.ThemeDiscoverListUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class ThemeDiscoverListRefreshPresenter extends
        RefreshPresenter<Card, ThemeDiscoverListRequest, ThemeDiscoverListResponse> {
    @Inject
    public ThemeDiscoverListRefreshPresenter(
            @NonNull ThemeDiscoverListRefreshUseCase refreshUseCase,
            @NonNull ThemeDiscoverListLoadMoreUseCase loadMoreUseCase,
            @NonNull ThemeDiscoverListUpdateUseCase updateUseCase) {
        // The first and last base-class arguments are passed as null; only the three use cases are
        // supplied.
        super(null, refreshUseCase, loadMoreUseCase, updateUseCase, null);
    }
}
