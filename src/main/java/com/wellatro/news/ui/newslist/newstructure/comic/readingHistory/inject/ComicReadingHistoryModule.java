/*
 * Dagger module for comic reading history. It hands out the Context given to its constructor and
 * builds DeleteAlbumHistoryUseCase objects, both under RefreshScope.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumHistoryUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module
public class ComicReadingHistoryModule {

    public Context context;

    public ComicReadingHistoryModule(Context context) {
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return this.context;
    }


    @RefreshScope
    @Provides
    public DeleteAlbumHistoryUseCase provideDeleteAlbumHsitoryUseCase(ComicReadingHistoryRepository repository,
                                                               @IO Scheduler ioScheduler,
                                                               @UI Scheduler uiScheduler) {
        // The @IO scheduler fills the thread-scheduler slot and the @UI scheduler fills the
        // post-thread slot. A ComicReadingHistoryRepository is accepted where the use case expects
        // an IReadingHistoryRepository.
        return new DeleteAlbumHistoryUseCase(repository, ioScheduler, uiScheduler);
    }

}
