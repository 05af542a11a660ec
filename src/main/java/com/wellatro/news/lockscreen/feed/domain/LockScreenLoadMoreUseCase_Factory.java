package com.wellatro.news.lockscreen.feed.domain;

import com.wellatro.news.lockscreen.feed.data.LockScreenChannelRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LockScreenLoadMoreUseCase_Factory implements Factory<LockScreenLoadMoreUseCase> {
    private final Provider<LockScreenChannelRepository> repositoryProvider;

    private final Provider<Scheduler> threadSchedulerProvider;

    private final Provider<Scheduler> postThreadSchedulerProvider;

    public LockScreenLoadMoreUseCase_Factory(Provider<LockScreenChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    }

    @Override
    public LockScreenLoadMoreUseCase get() {
        return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
    }

    public static LockScreenLoadMoreUseCase provideInstance(Provider<LockScreenChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
        return new LockScreenLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(),
                postThreadSchedulerProvider.get());
    }

    public static LockScreenLoadMoreUseCase_Factory create(Provider<LockScreenChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
        return new LockScreenLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
    }

    public static LockScreenLoadMoreUseCase newLockScreenLoadMoreUseCase(LockScreenChannelRepository repository, Scheduler threadScheduler,
            Scheduler postThreadScheduler) {
        return new LockScreenLoadMoreUseCase(repository, threadScheduler, postThreadScheduler);
    }
}
