/*
 * Builds KeywordChannelPresenter instances from four providers. create and the constructor only
 * store the providers. Each get call pulls one value from every provider, in constructor-argument
 * order, and constructs a new presenter through provideInstance. get never caches, so two calls
 * return two presenters. The static provideInstance lets a caller that already holds the providers
 * build a presenter without a factory object.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeywordChannelPresenter_Factory implements Factory<KeywordChannelPresenter> {
    public final Provider<KeywordData> keywordDataProvider;

    /**
     * Typed as KeywordRefreshPresenter, but the presenter constructor accepts it as the generic
     * RefreshPresenter base.
     */
    public final Provider<KeywordRefreshPresenter> refreshPresenterProvider;

    public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public KeywordChannelPresenter_Factory(
            Provider<KeywordData> keywordDataProvider,
            Provider<KeywordRefreshPresenter> refreshPresenterProvider,
            Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
        this.keywordDataProvider = keywordDataProvider;
        this.refreshPresenterProvider = refreshPresenterProvider;
        this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
        this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    }

    @Override
    public KeywordChannelPresenter get() {
        return provideInstance(
                keywordDataProvider,
                refreshPresenterProvider,
                increaseRefCountUseCaseProvider,
                decreaseRefCountUseCaseProvider);
    }

    public static KeywordChannelPresenter provideInstance(
            Provider<KeywordData> keywordDataProvider,
            Provider<KeywordRefreshPresenter> refreshPresenterProvider,
            Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
        // If a provider is scoped, several presenters built here can share the same refresh
        // presenter or use case instance.
        return new KeywordChannelPresenter(
                keywordDataProvider.get(),
                refreshPresenterProvider.get(),
                increaseRefCountUseCaseProvider.get(),
                decreaseRefCountUseCaseProvider.get());
    }

    public static KeywordChannelPresenter_Factory create(
            Provider<KeywordData> keywordDataProvider,
            Provider<KeywordRefreshPresenter> refreshPresenterProvider,
            Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
        return new KeywordChannelPresenter_Factory(
                keywordDataProvider,
                refreshPresenterProvider,
                increaseRefCountUseCaseProvider,
                decreaseRefCountUseCaseProvider);
    }

}
