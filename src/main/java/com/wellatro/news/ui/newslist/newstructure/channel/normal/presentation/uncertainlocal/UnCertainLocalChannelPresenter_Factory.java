/*
 * Supplies UnCertainLocalChannelPresenter instances for dependency injection, wrapping a single
 * SwitchLocationUseCase provider. get() delegates to provideInstance, which resolves the provider
 * and builds a new presenter on each call, while newUnCertainLocalChannelPresenter takes a use
 * case that is already resolved.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.uncertainlocal;

import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase;

import javax.inject.Provider;

public final class UnCertainLocalChannelPresenter_Factory implements Factory<UnCertainLocalChannelPresenter> {
  private final Provider<SwitchLocationUseCase> switchLocationUseCaseProvider;

  public UnCertainLocalChannelPresenter_Factory(
      Provider<SwitchLocationUseCase> switchLocationUseCaseProvider) {
    this.switchLocationUseCaseProvider = switchLocationUseCaseProvider;
  }

  @Override
  public UnCertainLocalChannelPresenter get() {
    return provideInstance(switchLocationUseCaseProvider);
  }

  public static UnCertainLocalChannelPresenter_Factory create(
      Provider<SwitchLocationUseCase> switchLocationUseCaseProvider) {
    return new UnCertainLocalChannelPresenter_Factory(switchLocationUseCaseProvider);
  }

  public static UnCertainLocalChannelPresenter newUnCertainLocalChannelPresenter(
      SwitchLocationUseCase switchLocationUseCase) {
    return new UnCertainLocalChannelPresenter(switchLocationUseCase);
  }

  public static UnCertainLocalChannelPresenter provideInstance(
      Provider<SwitchLocationUseCase> switchLocationUseCaseProvider) {
    // The provider is queried when each presenter is built, not when the factory is created, so
    // every get() call resolves the use case again.
    return new UnCertainLocalChannelPresenter(switchLocationUseCaseProvider.get());
  }
}
