/*
 * Refresh presenter for comic favorites, typed on the favorite-with-history item together with its
 * request and response types. It supplies only the refresh, load-more and get-list use cases to
 * the base RefreshPresenter and leaves the other two constructor slots null. All list behaviour
 * comes from the base class.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteWithHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class ComicFavoriteRefreshPresenter extends RefreshPresenter<ComicFavoriteWithHistoryBean, ComicFavoriteRequest, ComicFavoriteResponse> {

    @Inject
    public ComicFavoriteRefreshPresenter(@NonNull ComicFavoriteRefreshUseCase refreshUseCase,
                                         @NonNull ComicFavoriteLoadMoreUseCase loadMoreUseCase,
                                         @NonNull ComicFavoriteGetListUseCase comicFavoriteGetListUseCase) {
        // The first and fourth base-constructor arguments are null, so any base logic that needs
        // them must cope with their absence here.
        super(null, refreshUseCase, loadMoreUseCase, null, comicFavoriteGetListUseCase);
    }
}
