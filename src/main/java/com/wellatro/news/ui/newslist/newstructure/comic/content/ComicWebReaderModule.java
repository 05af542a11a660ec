/*
 * Dagger module for the web reader's component: it builds the album-history get and update use
 * cases from the history repository and two schedulers, and supplies those two schedulers itself.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.content;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.GetAlbumHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.UpdateAlbumHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.common.inject.ActivityScope;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.UI;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Module
public class ComicWebReaderModule {

    /**
     * Both use cases take repository, IO scheduler and UI scheduler in that order; swapping the
     * two schedulers would still compile, since they share one type.
     */
    @ActivityScope
    @Provides
    public GetAlbumHistoryUseCase providesGetAlbumHistoryUseCase(
            ComicReadingHistoryRepository repository,
            @IO Scheduler ioScheduler,
            @UI Scheduler uiScheduler) {
        return new GetAlbumHistoryUseCase(repository, ioScheduler, uiScheduler);
    }

    @ActivityScope
    @Provides
    public UpdateAlbumHistoryUseCase providesUpdateAlbumHistoryUseCase(
            ComicReadingHistoryRepository repository,
            @IO Scheduler ioScheduler,
            @UI Scheduler uiScheduler) {
        return new UpdateAlbumHistoryUseCase(repository, ioScheduler, uiScheduler);
    }

    @ActivityScope
    @IO
    @Provides
    public Scheduler provideIoScheduler() {
        return Schedulers.io();
    }

    @ActivityScope
    @UI
    @Provides
    public Scheduler provideUiScheduler() {
        return AndroidSchedulers.mainThread();
    }

}
