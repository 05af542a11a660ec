/*
 * Supplies a PlayLetCollectionPresenter to the Dagger graph by delegating to
 * PlayLetCollectionModule.bindRefreshPagePresenter. get() goes through the static provideInstance,
 * which takes one refresh use case and one load-more use case from their providers and hands them
 * to proxyBindRefreshPagePresenter. That method calls the module and rejects a null result.
 * create() builds the factory from the same inputs as the constructor. The presenter is not stored
 * here, so the RefreshScope on the module method only takes effect through the component's
 * caching.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionLoadMoreUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRefreshUseCase;
import com.wellatro.news.ui.newsmain.newscollection.presentation.PlayLetCollectionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayLetCollectionModule_BindRefreshPagePresenterFactory implements Factory<PlayLetCollectionPresenter> {
    public final PlayLetCollectionModule module;

    public final Provider<NewsCollectionRefreshUseCase> refreshUseCaseProvider;

    public final Provider<NewsCollectionLoadMoreUseCase> loadMoreUseCaseProvider;

    public PlayLetCollectionModule_BindRefreshPagePresenterFactory(
            PlayLetCollectionModule module,
            Provider<NewsCollectionRefreshUseCase> refreshUseCaseProvider,
            Provider<NewsCollectionLoadMoreUseCase> loadMoreUseCaseProvider) {
        this.module = module;
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    }

    @Override
    public PlayLetCollectionPresenter get() {
        // Every get() runs the full chain again, so each call builds a new presenter unless the
        // result is cached outside this class.
        return provideInstance(module, refreshUseCaseProvider, loadMoreUseCaseProvider);
    }

    public static PlayLetCollectionPresenter provideInstance(
            PlayLetCollectionModule module, Provider<NewsCollectionRefreshUseCase> refreshUseCaseProvider, Provider<NewsCollectionLoadMoreUseCase> loadMoreUseCaseProvider) {
        // Both providers are resolved at the moment of the call, refresh first and then load-more,
        // so no use case is fetched until a presenter is requested.
        return proxyBindRefreshPagePresenter(module, refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
    }

    public static PlayLetCollectionModule_BindRefreshPagePresenterFactory create(
            PlayLetCollectionModule module,
            Provider<NewsCollectionRefreshUseCase> refreshUseCaseProvider,
            Provider<NewsCollectionLoadMoreUseCase> loadMoreUseCaseProvider) {
        return new PlayLetCollectionModule_BindRefreshPagePresenterFactory(module, refreshUseCaseProvider, loadMoreUseCaseProvider);
    }

    public static PlayLetCollectionPresenter proxyBindRefreshPagePresenter(
            PlayLetCollectionModule instance,
            NewsCollectionRefreshUseCase refreshUseCase,
            NewsCollectionLoadMoreUseCase loadMoreUseCase) {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message, because the @Provides method is not @Nullable. Otherwise the presenter passes
        // through unchanged.
        return Preconditions.checkNotNull(
                instance.bindRefreshPagePresenter(refreshUseCase, loadMoreUseCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
