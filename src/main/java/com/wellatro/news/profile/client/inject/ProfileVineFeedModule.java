/*
 * Wires the refresh and load-more stack for a profile's activity feed. provideMyProfileRepository
 * builds a MyProfileRepository, and getRefreshUseCase and getLoadMoreUseCase each wrap that
 * repository with the IO and UI schedulers. getRefreshPresenter then combines the two use cases.
 * Every provider carries @RefreshScope, so within one scope instance the presenter and both use
 * cases share the same repository object. The nested Declaration interface is a module that
 * declares no bindings.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.profile.data.model.MyActivitiesRequest;
import com.wellatro.news.profile.data.model.MyActivitiesResponse;
import com.wellatro.news.profile.data.source.MyProfileDataSource;
import com.wellatro.news.profile.data.source.MyProfileRepository;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module
public class ProfileVineFeedModule {
    @dagger.Module
    public interface Declaration {

    }

    @RefreshScope
    @Provides
    public RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> getRefreshPresenter(
            RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> refreshUseCase,
            LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> loadMoreUseCase) {
        // Only the refresh and load-more use cases are supplied; the first, fourth and fifth
        // constructor arguments are passed as null.
        return new RefreshPresenter<>(null, refreshUseCase, loadMoreUseCase, null, null);
    }

    @RefreshScope
    @Provides
    public RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> getRefreshUseCase(
            MyProfileRepository repository,
            @IO Scheduler ioScheduler,
            @UI Scheduler mainScheduler) {
        return new RefreshUseCase<>(repository, ioScheduler, mainScheduler);
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> getLoadMoreUseCase(
            MyProfileRepository repository,
            @IO Scheduler ioScheduler,
            @UI Scheduler mainScheduler) {
        return new LoadMoreUseCase<>(repository, ioScheduler, mainScheduler);
    }

    @RefreshScope
    @Provides
    public MyProfileRepository provideMyProfileRepository(
        ProfileFeedModuleData profileModuleData,
        VineProfileRepositoryFactory factory) {
        // Each scoped repository starts with its own new MyProfileDataSource, so data sources are
        // never shared across scope instances.
        MyProfileRepository repository = new MyProfileRepository(new MyProfileDataSource());
        // factory.create receives the profile id from ProfileFeedModuleData together with this
        // repository. Its return value is discarded, and the same repository instance is returned
        // either way.
        factory.create(profileModuleData.profileId, repository);
        return repository;
    }
}
