/*
 * Plugs the comic classify refresh and load-more use cases into the generic RefreshPresenter for
 * ComicAlbum items, with ComicClassifyRequest and ComicClassifyResponse as its request and
 * response types. The class adds no methods, so list loading and paging come from the base class.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class ComicClassifyRefreshPresenter extends RefreshPresenter<ComicAlbum, ComicClassifyRequest, ComicClassifyResponse> {

    @Inject
    public ComicClassifyRefreshPresenter(@NonNull ComicClassifyRefreshUseCase refreshUseCase,
                                         @NonNull ComicClassifyLoadMoreUseCase loadMoreUseCase) {
        // Only the refresh and load-more use cases are supplied; the other three RefreshPresenter
        // constructor arguments are passed as null.
        super(null, refreshUseCase, loadMoreUseCase, null, null);
    }

}
