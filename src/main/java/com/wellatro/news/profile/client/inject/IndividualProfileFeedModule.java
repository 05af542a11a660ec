/*
 * Wires the feed of the user's own activities. MyProfileRepository backs both a refresh use case
 * and a load-more use case, each given the @IO and @UI schedulers, and the two use cases are
 * combined into a RefreshPresenter. All four bindings are @RefreshScope, so within one scope the
 * presenter and both use cases share a single repository.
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
public class IndividualProfileFeedModule {
    @RefreshScope
    @Provides
    public RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> getRefreshPresenter(
            RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> refreshRequest,
            LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> loadMoreRequest) {
        // The first, fourth and fifth constructor arguments are passed as null, so this presenter
        // is built only from the two use cases.
        return new RefreshPresenter<>(null, refreshRequest, loadMoreRequest, null, null);
    }

    @RefreshScope
    @Provides
    public RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> getRefreshUseCase(
            MyProfileRepository repository,
            @IO Scheduler mThreadExecutor, @UI Scheduler mPostExecutionThread) {
        return new RefreshUseCase<>(repository, mThreadExecutor, mPostExecutionThread);
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> getLoadMoreUseCase(
            MyProfileRepository repository,
            @IO Scheduler mThreadExecutor, @UI Scheduler mPostExecutionThread) {
        return new LoadMoreUseCase<>(repository, mThreadExecutor, mPostExecutionThread);
    }

    @RefreshScope
    @Provides
    public MyProfileRepository provideMyProfileRepository(ProfileFeedModuleData profileFeedModuleData) {
        // A new MyProfileDataSource is created each time this method runs, which under
        // @RefreshScope is once per scope.
        return new MyProfileRepository(new MyProfileDataSource());
    }

    /**
     * An empty nested module that contributes no bindings of its own.
     */
    @dagger.Module
    public interface Declaration {
    }
}
