/*
 * Dagger factory for the own-profile RefreshPresenter. It keeps the module and providers for the
 * refresh and load-more use cases. get() calls provideInstance, which resolves both providers and
 * hands the results to the module's getRefreshPresenter through proxyGetRefreshPresenter. A null
 * presenter is turned into a NullPointerException there instead of being returned. Because the
 * presenter depends on both use cases, their own factories run as part of this call whenever those
 * providers are not already holding a scoped instance.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.data.model.MyActivitiesRequest;
import com.wellatro.news.profile.data.model.MyActivitiesResponse;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndividualProfileFeedModule_GetRefreshPresenterFactory implements Factory<RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> {
  public final IndividualProfileFeedModule module;

  /**
   * Supplies the use case passed as refreshRequest, the first argument of getRefreshPresenter.
   */
  public final Provider<RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> refreshUseCaseProvider;

  /**
   * Supplies the use case passed as loadMoreRequest, the second argument of getRefreshPresenter.
   */
  public final Provider<LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> loadMoreUseCaseProvider;

  public IndividualProfileFeedModule_GetRefreshPresenterFactory(IndividualProfileFeedModule module,
      Provider<RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> loadMoreUseCaseProvider) {
    this.module = module;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
  }

  @Override
  public RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> get() {
    // The instance method only forwards its stored fields, so get() and the static provideInstance
    // build the presenter the same way.
    return provideInstance(module, refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> provideInstance(
      IndividualProfileFeedModule module,
      Provider<RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> loadMoreUseCaseProvider) {
    // The refresh use case is resolved before the load-more use case, since arguments are
    // evaluated left to right.
    return proxyGetRefreshPresenter(module, refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
  }

  public static IndividualProfileFeedModule_GetRefreshPresenterFactory create(
      IndividualProfileFeedModule module,
      Provider<RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> loadMoreUseCaseProvider) {
    // Nothing is resolved here; the providers are only stored for later get() calls.
    return new IndividualProfileFeedModule_GetRefreshPresenterFactory(module, refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> proxyGetRefreshPresenter(
      IndividualProfileFeedModule instance,
      RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> refreshRequest,
      LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> loadMoreRequest) {
    // getRefreshPresenter always returns a new presenter, so this null check passes; it would
    // throw NullPointerException with the given message only if that method returned null.
    return Preconditions.checkNotNull(instance.getRefreshPresenter(refreshRequest, loadMoreRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}
