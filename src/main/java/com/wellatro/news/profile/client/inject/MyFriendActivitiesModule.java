/*
 * Wires the activity feed shown for another profile. An injected OthersProfileFeedRepository,
 * together with the @IO and @UI schedulers, backs a refresh use case, a load-more use case and a
 * GetFriendFeedTimeLineCountTask. The two use cases are combined into a RefreshPresenter, and a
 * FetchFollowingTask is built whose transformer carries the profile id from ProfileFeedModuleData.
 * Every binding is @RefreshScope, so within one scope these objects share one repository instance.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.follow.domain.comsumer.FetchFollowingTaskTransformer;
import com.wellatro.news.follow.domain.interactor.FetchFollowingTask;
import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.profile.data.model.OtherActivitiesRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesResponse;
import com.wellatro.news.profile.data.source.OthersProfileFeedRepository;
import com.wellatro.news.profile.domain.interactor.GetFriendFeedTimeLineCountTask;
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
public class MyFriendActivitiesModule {
    @Provides
    @RefreshScope
    public RefreshPresenter<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> getRefreshPresenter(
            RefreshUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> refreshRequest,
            LoadMoreUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> loadMoreRequest) {
        // Only the two use cases are passed; the first, fourth and fifth arguments are null.
        return new RefreshPresenter<>(null, refreshRequest, loadMoreRequest, null, null);
    }

    @RefreshScope
    @Provides
    public RefreshUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> getRefreshUseCase(
            OthersProfileFeedRepository repository,
            @IO Scheduler mThreadExecutor, @UI Scheduler mPostExecutionThread) {
        // Receives the same scoped repository as the load-more use case and the timeline count
        // task.
        return new RefreshUseCase<>(repository, mThreadExecutor, mPostExecutionThread);
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> getLoadMoreUseCase(
            OthersProfileFeedRepository repository,
            @IO Scheduler mThreadExecutor, @UI Scheduler mPostExecutionThread) {
        return new LoadMoreUseCase<>(repository, mThreadExecutor, mPostExecutionThread);
    }

    @Provides
    @RefreshScope
    public GetFriendFeedTimeLineCountTask getFriendFeedTimeLineCountTask(
            OthersProfileFeedRepository othersProfileFeedRepository,
            @IO Scheduler mThreadExecutor, @UI Scheduler mPostExecutionThread) {
        // Uses the same repository and schedulers as the feed use cases, so counts and feed pages
        // come from one source within a scope.
        return new GetFriendFeedTimeLineCountTask(othersProfileFeedRepository, mThreadExecutor, mPostExecutionThread);
    }

    @Provides
    @RefreshScope
    public FetchFollowingTask getFetchFollowingTask(
            @IO Scheduler mThreadExecutor, @UI Scheduler mPostExecutionThread,
            ProfileFeedModuleData moduleData) {
        // The task is built without a repository and gets its schedulers here; the
        // profile-specific part is added through its transformer.
        FetchFollowingTask task = new FetchFollowingTask(mThreadExecutor, mPostExecutionThread);
        // profileId is read once, when this provider runs; under @RefreshScope that is once per
        // scope, so the task keeps the value it had at that moment.
        task.setTransformer(new FetchFollowingTaskTransformer(moduleData.profileId));
        return task;
    }

    /**
     * An empty nested module that contributes no bindings of its own.
     */
    @dagger.Module
    public interface Declaration {
    }
}
