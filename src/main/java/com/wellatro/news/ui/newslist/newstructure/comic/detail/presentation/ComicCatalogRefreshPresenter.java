/*
 * Adapts the generic RefreshPresenter to the comic catalog, fixing chapters as items and the
 * catalog request and response types. It adds no behaviour of its own beyond choosing which use
 * cases the base class receives.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class ComicCatalogRefreshPresenter extends RefreshPresenter<ComicChapter, ComicCatalogRequest, ComicCatalogResponse> {

    @Inject
    public ComicCatalogRefreshPresenter(@NonNull ComicCatalogRefreshUseCase refreshUseCase, @NonNull ComicCatalogLoadMoreUseCase loadMoreUseCase, @NonNull ComicCatalogGetListUseCase getListUseCase) {
        // The first and fourth constructor slots are passed null, so only the refresh, load-more
        // and get-list use cases are supplied.
        super(null, refreshUseCase, loadMoreUseCase, null, getListUseCase);
    }
}
