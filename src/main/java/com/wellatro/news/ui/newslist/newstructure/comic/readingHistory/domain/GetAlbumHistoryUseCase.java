/*
 * Use case that fetches the reading record for one comic, which the repository emits as a
 * ComicChapter.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.IReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.common.inject.ActivityScope;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * 获取某一个漫画的阅读记录
 */
@ActivityScope
public class GetAlbumHistoryUseCase extends AutoDisposalUseCase<String, ComicChapter>{

    public IReadingHistoryRepository repository;

    @Inject
    public GetAlbumHistoryUseCase(IReadingHistoryRepository repository,
                                  Scheduler threadScheduler,
                                  Scheduler postThreadScheduler) {
        // The thread and post-thread schedulers go to the base class in constructor order; this
        // class stores only the repository.
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }


    @Override
    public Observable<ComicChapter> buildUserCaseObservable(String request) {
        // The string request is passed through unchanged, so whatever the repository's observable
        // emits, or errors with, is what subscribers see.
        return this.repository.getAlbumReadingHistory(request);
    }
}
