package com.wellatro.news.lockscreen.feed.presentation;

import com.wellatro.news.lockscreen.feed.domain.LockScreenLoadMoreUseCase;
import com.wellatro.news.lockscreen.feed.domain.LockScreenRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenFeedRefreshPresenter_Factory implements Factory<LockScreenFeedRefreshPresenter> {
    private final Provider<LockScreenRefreshUseCase> refreshUseCaseProvider;

    private final Provider<LockScreenLoadMoreUseCase> loadMoreUseCaseProvider;

    public LockScreenFeedRefreshPresenter_Factory(Provider<LockScreenRefreshUseCase> refreshUseCaseProvider, Provider<LockScreenLoadMoreUseCase> loadMoreUseCaseProvider) {
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    }

    @Override
    public LockScreenFeedRefreshPresenter get() {
        return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider);
    }

    public static LockScreenFeedRefreshPresenter provideInstance(Provider<LockScreenRefreshUseCase> refreshUseCaseProvider, Provider<LockScreenLoadMoreUseCase> loadMoreUseCaseProvider) {
        return new LockScreenFeedRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
    }

    public static LockScreenFeedRefreshPresenter_Factory create(Provider<LockScreenRefreshUseCase> refreshUseCaseProvider, Provider<LockScreenLoadMoreUseCase> loadMoreUseCaseProvider) {
        return new LockScreenFeedRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider);
    }

    public static LockScreenFeedRefreshPresenter newLockScreenFeedRefreshPresenter(LockScreenRefreshUseCase refreshUseCase, LockScreenLoadMoreUseCase loadMoreUseCase) {
        return new LockScreenFeedRefreshPresenter(refreshUseCase, loadMoreUseCase);
    }
}
