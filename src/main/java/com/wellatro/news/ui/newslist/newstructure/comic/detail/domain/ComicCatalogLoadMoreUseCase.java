package com.wellatro.news.ui.newslist.newstructure.comic.detail.domain;

import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The load-more use case of ComicCatalog. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class ComicCatalogLoadMoreUseCase extends LoadMoreUseCase<ComicChapter, ComicCatalogRequest, ComicCatalogResponse> {

    @Inject
    public ComicCatalogLoadMoreUseCase(ComicDetailRepository repository,
                                       @IO Scheduler threadScheduler,
                                       @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
