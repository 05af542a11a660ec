/*
 * Supplies the vine profile presenter by resolving the profile RefreshUseCase provider and passing
 * its value to VineProfileModule.createPresenter. A call to get() goes through provideInstance and
 * then proxyCreatePresenter, which rejects a null result. Because createPresenter returns
 * VineEmptyPresenter when the module's view is null, the null check does not fire in that case.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.domain.VineResponse;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VineProfileModule_CreatePresenterFactory implements Factory<VineContract.Presenter> {
  public final VineProfileModule module;

  public final Provider<RefreshUseCase<Card, RefreshRequest, VineResponse>> refreshUseCaseProvider;

  public VineProfileModule_CreatePresenterFactory(VineProfileModule module,
      Provider<RefreshUseCase<Card, RefreshRequest, VineResponse>> refreshUseCaseProvider) {
    this.module = module;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
  }

  @Override
  public VineContract.Presenter get() {
    // Delegates to the static path; no presenter is cached, so each call builds or fetches one
    // anew.
    return provideInstance(module, refreshUseCaseProvider);
  }

  public static VineContract.Presenter provideInstance(VineProfileModule module,
      Provider<RefreshUseCase<Card, RefreshRequest, VineResponse>> refreshUseCaseProvider) {
    // The use case is resolved even when the module will return the empty presenter and ignore it.
    return proxyCreatePresenter(module, refreshUseCaseProvider.get());
  }

  public static VineProfileModule_CreatePresenterFactory create(VineProfileModule module,
      Provider<RefreshUseCase<Card, RefreshRequest, VineResponse>> refreshUseCaseProvider) {
    return new VineProfileModule_CreatePresenterFactory(module, refreshUseCaseProvider);
  }

  public static VineContract.Presenter proxyCreatePresenter(VineProfileModule instance,
      RefreshUseCase<Card, RefreshRequest, VineResponse> refreshUseCase) {
    // A null from createPresenter throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createPresenter(refreshUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
