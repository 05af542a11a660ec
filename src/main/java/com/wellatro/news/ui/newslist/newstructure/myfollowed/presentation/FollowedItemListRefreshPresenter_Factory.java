/*
 * Builds FollowedItemListRefreshPresenter from providers of its two use cases. Each call to get or
 * provideInstance asks both providers for an instance and constructs a new refresh presenter, so
 * sharing one per @RefreshScope depends on how this factory is held, not on the factory itself.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation;

import com.wellatro.news.ui.newslist.newstructure.myfollowed.domain.FollowedWemediaListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.domain.FollowedWemediaListUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowedItemListRefreshPresenter_Factory implements Factory<FollowedItemListRefreshPresenter> {
  public final Provider<FollowedWemediaListRefreshUseCase> refreshUseCaseProvider;

  public final Provider<FollowedWemediaListUpdateUseCase> updateUseCaseProvider;

  public FollowedItemListRefreshPresenter_Factory(
      Provider<FollowedWemediaListRefreshUseCase> refreshUseCaseProvider,
      Provider<FollowedWemediaListUpdateUseCase> updateUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public FollowedItemListRefreshPresenter get() {
    return provideInstance(refreshUseCaseProvider, updateUseCaseProvider);
  }

  public static FollowedItemListRefreshPresenter provideInstance(
      Provider<FollowedWemediaListRefreshUseCase> refreshUseCaseProvider,
      Provider<FollowedWemediaListUpdateUseCase> updateUseCaseProvider) {
    // Arguments are passed in the constructor's order, refresh use case first and update use case
    // second, matching the order of the parameters.
    return new FollowedItemListRefreshPresenter(refreshUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor and only keeps the providers; no use case is requested until
   * get or provideInstance runs.
   */
  public static FollowedItemListRefreshPresenter_Factory create(
      Provider<FollowedWemediaListRefreshUseCase> refreshUseCaseProvider,
      Provider<FollowedWemediaListUpdateUseCase> updateUseCaseProvider) {
    return new FollowedItemListRefreshPresenter_Factory(refreshUseCaseProvider, updateUseCaseProvider);
  }
}
