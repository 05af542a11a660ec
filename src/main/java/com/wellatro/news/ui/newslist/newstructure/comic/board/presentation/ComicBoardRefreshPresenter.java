/*
 * Binds the generic RefreshPresenter to comic board albums, ComicBoardRequest and
 * ComicBoardResponse, and gives it the injected refresh and load-more use cases.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class ComicBoardRefreshPresenter extends RefreshPresenter<ComicComplexListAlbum, ComicBoardRequest, ComicBoardResponse> {

    @Inject
    public ComicBoardRefreshPresenter(@NonNull ComicBoardRefreshUseCase refreshUseCase, @NonNull ComicBoardLoadMoreUseCase loadMoreUseCase) {
        // The two use cases fill the second and third superclass arguments; the first, fourth and
        // fifth are passed as null.
        super(null, refreshUseCase, loadMoreUseCase, null, null);
    }
}
