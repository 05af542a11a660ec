/*
 * Dagger factory that builds a TalkFeedRefreshPresenter from providers of its refresh, load-more
 * and update use cases. get delegates to the static provideInstance, which reads each provider
 * once and passes the values in constructor order. create wraps the providers without reading
 * them.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.presentation;

import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalkFeedRefreshPresenter_Factory implements Factory<TalkFeedRefreshPresenter> {
  public final Provider<TalkFeedRefreshUseCase> refreshUseCaseProvider;

  public final Provider<TalkFeedLoadMoreUseCase> loadMoreUseCaseProvider;

  public final Provider<TalkFeedUpdateUseCase> updateUseCaseProvider;

  public TalkFeedRefreshPresenter_Factory(
      Provider<TalkFeedRefreshUseCase> refreshUseCaseProvider,
      Provider<TalkFeedLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<TalkFeedUpdateUseCase> updateUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public TalkFeedRefreshPresenter get() {
    // Each call returns a new refresh presenter built with fresh use case instances from the
    // providers.
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }

  public static TalkFeedRefreshPresenter provideInstance(
      Provider<TalkFeedRefreshUseCase> refreshUseCaseProvider,
      Provider<TalkFeedLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<TalkFeedUpdateUseCase> updateUseCaseProvider) {
    // The order refresh, load more, update must match the constructor's parameters, or the build
    // fails at compile time because the types differ.
    return new TalkFeedRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  public static TalkFeedRefreshPresenter_Factory create(
      Provider<TalkFeedRefreshUseCase> refreshUseCaseProvider,
      Provider<TalkFeedLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<TalkFeedUpdateUseCase> updateUseCaseProvider) {
    // Stores the providers only; use cases are obtained when get is called.
    return new TalkFeedRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }
}
