/*
 * Builds KeywordRefreshPresenter instances from three use-case providers, as Dagger's Factory
 * contract requires. The factory instance keeps the providers. get() hands them to the static
 * provideInstance, which resolves each provider and calls the presenter constructor, so every
 * get() produces a new presenter. create() is the static entry point that wraps a set of providers
 * in a factory.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeywordRefreshPresenter_Factory implements Factory<KeywordRefreshPresenter> {
  public final Provider<KeywordChannelRefreshUseCase> refreshUseCaseProvider;

  public final Provider<KeywordChannelLoadMoreUseCase> loadMoreUseCaseProvider;

  public final Provider<KeywordChannelUpdateUseCase> updateUseCaseProvider;

  public KeywordRefreshPresenter_Factory(
      Provider<KeywordChannelRefreshUseCase> refreshUseCaseProvider,
      Provider<KeywordChannelLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<KeywordChannelUpdateUseCase> updateUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public KeywordRefreshPresenter get() {
    // Delegates to the static path, so code that holds only the providers and code that holds this
    // factory build the presenter the same way.
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }

  public static KeywordRefreshPresenter provideInstance(
      Provider<KeywordChannelRefreshUseCase> refreshUseCaseProvider,
      Provider<KeywordChannelLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<KeywordChannelUpdateUseCase> updateUseCaseProvider) {
    // Providers are resolved in constructor order: refresh, load-more, then update. Each is asked
    // once per presenter, so whether use cases are shared between presenters depends on the
    // providers and not on this method.
    return new KeywordRefreshPresenter(
        refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  public static KeywordRefreshPresenter_Factory create(
      Provider<KeywordChannelRefreshUseCase> refreshUseCaseProvider,
      Provider<KeywordChannelLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<KeywordChannelUpdateUseCase> updateUseCaseProvider) {
    return new KeywordRefreshPresenter_Factory(
        refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }
}
