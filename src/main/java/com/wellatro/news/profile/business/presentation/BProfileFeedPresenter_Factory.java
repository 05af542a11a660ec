/*
 * A dagger Factory that builds BProfileFeedPresenter from four providers. get delegates to
 * provideInstance, which pulls one value from each provider in constructor order and calls the
 * presenter's injected constructor. create only wraps the providers. The factory itself caches
 * nothing between calls.
 */
package com.wellatro.news.profile.business.presentation;

import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BProfileFeedPresenter_Factory implements Factory<BProfileFeedPresenter> {
  public final Provider<ProfileFeedModuleData> profileDataProvider;

  public final Provider<BProfileFeedRefreshPresenter> refreshPresenterProvider;

  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public BProfileFeedPresenter_Factory(
      Provider<ProfileFeedModuleData> profileDataProvider,
      Provider<BProfileFeedRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    this.profileDataProvider = profileDataProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
  }

  @Override
  public BProfileFeedPresenter get() {
    // Each call asks every provider again and yields a new presenter. That presenter's constructor
    // subscribes it to whichever refresh presenter the provider returns.
    return provideInstance(
        profileDataProvider,
        refreshPresenterProvider,
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider);
  }

  /**
   * Static, so a component can build the presenter from providers without holding a factory
   * instance. The argument order must match the presenter's constructor.
   */
  public static BProfileFeedPresenter provideInstance(
      Provider<ProfileFeedModuleData> profileDataProvider,
      Provider<BProfileFeedRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    return new BProfileFeedPresenter(
        profileDataProvider.get(),
        refreshPresenterProvider.get(),
        increaseRefCountUseCaseProvider.get(),
        decreaseRefCountUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get runs.
   */
  public static BProfileFeedPresenter_Factory create(
      Provider<ProfileFeedModuleData> profileDataProvider,
      Provider<BProfileFeedRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    return new BProfileFeedPresenter_Factory(
        profileDataProvider,
        refreshPresenterProvider,
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider);
  }
}
