/*
 * Builds ComicReadingGetListUseCase objects for Dagger from three providers: one for the
 * repository, one for the thread scheduler and one for the post-thread scheduler. create only
 * stores the providers. get hands them to provideInstance, which resolves each one and calls the
 * use case constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicReadingGetListUseCase_Factory implements Factory<ComicReadingGetListUseCase> {
    public final Provider<ComicReadingHistoryRepository> repositoryProvider;

    public final Provider<Scheduler> threadSchedulerProvider;

    public final Provider<Scheduler> postThreadSchedulerProvider;

    public ComicReadingGetListUseCase_Factory(
            Provider<ComicReadingHistoryRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    }

    @Override
    public ComicReadingGetListUseCase get() {
        // No instance is kept here, so every get call constructs a new use case; any sharing comes
        // from the providers themselves.
        return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
    }

    public static ComicReadingGetListUseCase provideInstance(
            Provider<ComicReadingHistoryRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider) {
        // Argument order matches the constructor: repository, then thread scheduler, then
        // post-thread scheduler. Swapping the two Scheduler providers would still compile but
        // would exchange their roles.
        return new ComicReadingGetListUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    }

    public static ComicReadingGetListUseCase_Factory create(
            Provider<ComicReadingHistoryRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider) {
        return new ComicReadingGetListUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
    }
}
