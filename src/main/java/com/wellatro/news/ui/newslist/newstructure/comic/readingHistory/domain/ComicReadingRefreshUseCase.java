package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The refresh use case of ComicReading. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class ComicReadingRefreshUseCase extends RefreshUseCase<ComicReadingHistory, RefreshRequest, ComicHistoryResponse> {

    @Inject
    public ComicReadingRefreshUseCase(ComicReadingHistoryRepository repository,
                                      @IO Scheduler threadScheduler,
                                      @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
