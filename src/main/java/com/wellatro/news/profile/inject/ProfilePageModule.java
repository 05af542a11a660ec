package com.wellatro.news.profile.inject;

import com.wellatro.news.follow.domain.comsumer.CreateFollowingTaskTransformer;
import com.wellatro.news.follow.domain.comsumer.DeleteFollowingTaskTransformer;
import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;
import com.wellatro.news.follow.domain.interactor.GetFollowingStateTask;
import com.wellatro.news.profile.data.source.MyProfileRepository;
import com.wellatro.news.profile.domain.interactor.AccuseUserTask;
import com.wellatro.news.profile.domain.interactor.AddUserToBlackListUseCase;
import com.wellatro.news.profile.domain.interactor.GetRecommendedWemediaTask;
import com.wellatro.news.profile.domain.interactor.GetUserInfoTask;
import com.wellatro.news.profile.domain.interactor.RemoveUserFromBlackListUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Module;
import dagger.Provides;
import io.reactivex.Scheduler;

/** The use cases of the profile page: user info, follow state, black list, accuse, recommended media. */
@Module
public class ProfilePageModule {

    @RefreshScope
    @Provides
    public AccuseUserTask getAccuseUserUseCase(@IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new AccuseUserTask(ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public CreateFollowingTask getCreateFollowingUseCase(@IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        CreateFollowingTask task = new CreateFollowingTask(ioScheduler, uiScheduler);
        task.setTransformer(new CreateFollowingTaskTransformer());
        return task;
    }

    @RefreshScope
    @Provides
    public DeleteFollowingTask getDeleteFollowingUseCase(@IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        DeleteFollowingTask task = new DeleteFollowingTask(ioScheduler, uiScheduler);
        task.setTransformer(new DeleteFollowingTaskTransformer());
        return task;
    }

    @RefreshScope
    @Provides
    public GetFollowingStateTask getGetFollowingStatusUseCase(@IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new GetFollowingStateTask(ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public AddUserToBlackListUseCase getAddUserToBlackListUseCase(@IO Scheduler ioScheduler,
                                                                  @UI Scheduler uiScheduler) {
        return new AddUserToBlackListUseCase(ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public RemoveUserFromBlackListUseCase getRemoveUserFromBlackListUseCase(@IO Scheduler ioScheduler,
                                                                            @UI Scheduler uiScheduler) {
        return new RemoveUserFromBlackListUseCase(ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public GetUserInfoTask getUserInfoUseCase(MyProfileRepository repository, @IO Scheduler ioScheduler,
                                              @UI Scheduler uiScheduler) {
        return new GetUserInfoTask(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public GetRecommendedWemediaTask getRecommendedWemediaTask(MyProfileRepository repository,
                                                               @IO Scheduler ioScheduler,
                                                               @UI Scheduler uiScheduler) {
        return new GetRecommendedWemediaTask(repository, ioScheduler, uiScheduler);
    }
}
