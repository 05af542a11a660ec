package com.wellatro.news.ui.newslist.newstructure.comic.board.domain;

import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.board.data.ComicBoardRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The load-more use case of ComicBoard. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class ComicBoardLoadMoreUseCase extends LoadMoreUseCase<ComicComplexListAlbum, ComicBoardRequest, ComicBoardResponse> {

    @Inject
    public ComicBoardLoadMoreUseCase(ComicBoardRepository repository,
                                     @IO Scheduler threadScheduler,
                                     @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
