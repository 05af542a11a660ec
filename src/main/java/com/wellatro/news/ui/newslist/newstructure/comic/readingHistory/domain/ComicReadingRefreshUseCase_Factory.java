/*
 * Supplies ComicReadingRefreshUseCase objects to Dagger. The three providers are captured once, at
 * create time, and each get call resolves them and passes the repository and two schedulers to the
 * use case constructor. provideInstance is static, so the same construction can run with providers
 * passed in directly, without a factory object.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicReadingRefreshUseCase_Factory implements Factory<ComicReadingRefreshUseCase> {
    public final Provider<ComicReadingHistoryRepository> repositoryProvider;

    public final Provider<Scheduler> threadSchedulerProvider;

    public final Provider<Scheduler> postThreadSchedulerProvider;

    public ComicReadingRefreshUseCase_Factory(
            Provider<ComicReadingHistoryRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    }

    @Override
    public ComicReadingRefreshUseCase get() {
        // Delegates to provideInstance with the stored providers; nothing is cached, so each call
        // yields a fresh use case.
        return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
    }

    public static ComicReadingRefreshUseCase provideInstance(
            Provider<ComicReadingHistoryRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider) {
        // Both scheduler providers have the same type, so only their position tells the
        // constructor which is the thread scheduler and which is the post-thread scheduler.
        return new ComicReadingRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    }

    public static ComicReadingRefreshUseCase_Factory create(
            Provider<ComicReadingHistoryRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider) {
        return new ComicReadingRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
    }
}
