/*
 * Supplies a RefreshPresenter for other users' activities by combining a refresh use case and a
 * load-more use case through MyFriendActivitiesModule.getRefreshPresenter. On get(), both use
 * cases are resolved from their providers, in that order, and passed to the static proxy, which
 * rejects a null presenter. The two use cases come from their own factories, each of which builds
 * from a repository and two schedulers. This factory therefore sits one level above them in the
 * object graph.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.data.model.OtherActivitiesRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesResponse;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Depends on no scheduler or repository directly; everything reaches the presenter through the two
 * use cases.
 */
public final class MyFriendActivitiesModule_GetRefreshPresenterFactory implements Factory<RefreshPresenter<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> {
  public final MyFriendActivitiesModule module;

  /**
   * Must carry the same three type arguments as the presenter, or the binding would not match.
   */
  public final Provider<RefreshUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> refreshUseCaseProvider;

  /**
   * The load-more counterpart; its type arguments also have to line up with the presenter's.
   */
  public final Provider<LoadMoreUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> loadMoreUseCaseProvider;

  public MyFriendActivitiesModule_GetRefreshPresenterFactory(MyFriendActivitiesModule module,
                                                             Provider<RefreshUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> refreshUseCaseProvider,
                                                             Provider<LoadMoreUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> loadMoreUseCaseProvider) {
    this.module = module;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
  }

  @Override
  public RefreshPresenter<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> get() {
    return provideInstance(module, refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static RefreshPresenter<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> provideInstance(
      MyFriendActivitiesModule module,
      Provider<RefreshUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> refreshUseCaseProvider,
      Provider<LoadMoreUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> loadMoreUseCaseProvider) {
    // Refresh use case is resolved before the load-more one, matching the module method's
    // parameter order. Each provider call may build a fresh use case if its binding is unscoped.
    return proxyGetRefreshPresenter(module, refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
  }

  public static MyFriendActivitiesModule_GetRefreshPresenterFactory create(MyFriendActivitiesModule module,
                                                                           Provider<RefreshUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> refreshUseCaseProvider,
                                                                           Provider<LoadMoreUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> loadMoreUseCaseProvider) {
    // Keeps the providers without calling them, so neither use case is created until get().
    return new MyFriendActivitiesModule_GetRefreshPresenterFactory(module, refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static RefreshPresenter<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> proxyGetRefreshPresenter(
      MyFriendActivitiesModule instance,
      RefreshUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> refreshUseCase,
      LoadMoreUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> loadMoreUseCase) {
    // Throws a NullPointerException with this message if the module returns no presenter, so a
    // broken binding shows up when injecting.
    return Preconditions.checkNotNull(instance.getRefreshPresenter(refreshUseCase, loadMoreUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
