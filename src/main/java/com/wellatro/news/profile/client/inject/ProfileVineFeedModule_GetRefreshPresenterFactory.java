/*
 * Supplies Dagger with the refresh presenter for the profile activity feed, which
 * ProfileVineFeedModule builds from a refresh use case and a load-more use case. get() forwards to
 * provideInstance, which takes one instance from each provider and hands both to
 * proxyGetRefreshPresenter. That method calls the module's getRefreshPresenter and throws a
 * NullPointerException if the module returns null. create is the static entry point; it stores the
 * module and both providers in final fields that each get() reads. Nothing is cached here, so
 * every get() queries both providers again and calls the module again.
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

public final class ProfileVineFeedModule_GetRefreshPresenterFactory implements Factory<RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> {
    public final ProfileVineFeedModule module;

    /**
     * Resolved lazily on each get(), not at construction, so what the wired provider does on each
     * call decides whether presenters share a use case.
     */
    public final Provider<RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> refreshUseCaseProvider;

    public final Provider<LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> loadMoreUseCaseProvider;

    public ProfileVineFeedModule_GetRefreshPresenterFactory(
            ProfileVineFeedModule module,
            Provider<RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> refreshUseCaseProvider, Provider<LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> loadMoreUseCaseProvider) {
        this.module = module;
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    }

    @Override
    public RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> get() {
        return provideInstance(module, refreshUseCaseProvider, loadMoreUseCaseProvider);
    }

    public static RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> provideInstance(ProfileVineFeedModule module, Provider<RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> refreshUseCaseProvider, Provider<LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> loadMoreUseCaseProvider) {
        // The refresh use case is resolved before the load-more one; both are resolved on every
        // call, even when the module would reuse an earlier presenter.
        return proxyGetRefreshPresenter(module, refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
    }

    public static ProfileVineFeedModule_GetRefreshPresenterFactory create(ProfileVineFeedModule module, Provider<RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> refreshUseCaseProvider, Provider<LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> loadMoreUseCaseProvider) {
        return new ProfileVineFeedModule_GetRefreshPresenterFactory(module, refreshUseCaseProvider, loadMoreUseCaseProvider);
    }

    public static RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> proxyGetRefreshPresenter(ProfileVineFeedModule instance, RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> refreshUseCase, LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> loadMoreUseCase) {
        // Dagger's checkNotNull turns a null from the module into an immediate
        // NullPointerException with this message, instead of letting null reach an injection site.
        return Preconditions.checkNotNull(instance.getRefreshPresenter(refreshUseCase, loadMoreUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
