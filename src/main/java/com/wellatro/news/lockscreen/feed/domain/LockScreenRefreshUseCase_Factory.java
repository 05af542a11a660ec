package com.wellatro.news.lockscreen.feed.domain;

import com.wellatro.news.lockscreen.feed.data.LockScreenChannelRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LockScreenRefreshUseCase_Factory implements Factory<LockScreenRefreshUseCase> {
    private final Provider<LockScreenChannelRepository> repositoryProvider;

    private final Provider<Scheduler> threadSchedulerProvider;

    private final Provider<Scheduler> postThreadSchedulerProvider;

    public LockScreenRefreshUseCase_Factory(Provider<LockScreenChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    }

    @Override
    public LockScreenRefreshUseCase get() {
        return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
    }

    public static LockScreenRefreshUseCase provideInstance(Provider<LockScreenChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
        return new LockScreenRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(),
                postThreadSchedulerProvider.get());
    }

    public static LockScreenRefreshUseCase_Factory create(Provider<LockScreenChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
        return new LockScreenRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
    }

    public static LockScreenRefreshUseCase newLockScreenRefreshUseCase(LockScreenChannelRepository repository, Scheduler threadScheduler,
            Scheduler postThreadScheduler) {
        return new LockScreenRefreshUseCase(repository, threadScheduler, postThreadScheduler);
    }
}
