/*
 * Dagger module that binds profile and user-related use cases under RefreshScope. Each is built
 * from the IO and UI schedulers, and two of them also take a ProfileChannelList. Five are returned
 * as constructed, while the friends, friend-list and data holder providers attach a new
 * transformer before returning. Every provider creates a fresh object per call, and any reuse is
 * left to the RefreshScope annotation.
 */
package unnamed;

import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;
import com.wellatro.news.profile.domain.interactor.GetUserInfoTask;

@dagger.Module
public class ServiceModule2 {
    @RefreshScope
    @Provides
    public NameCheckUseCase provideNameCheckUseCase(@IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new NameCheckUseCase(ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public QueryByIdUseCase provideQueryByIdUseCase(@IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new QueryByIdUseCase(ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public UserFriendsUseCase provideUserFriendsUseCase(@IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        UserFriendsUseCase userFriendsUseCase = new UserFriendsUseCase(ioScheduler, uiScheduler);
        // A new TalkTransformer is created for each use case and set before the object leaves this
        // method, so callers never receive it without one.
        userFriendsUseCase.setTransformer(new TalkTransformer());
        return userFriendsUseCase;
    }

    @RefreshScope
    @Provides
    public UserFriendListUseCase provideUserFriendListUseCase(@IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        UserFriendListUseCase userFriendListUseCase = new UserFriendListUseCase(ioScheduler, uiScheduler);
        userFriendListUseCase.setTransformer(new UserFriendListTransformer());
        return userFriendListUseCase;
    }

    @RefreshScope
    @Provides
    public FriendCheckUseCase provideFriendCheckUseCase(@IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new FriendCheckUseCase(ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public DataHolder2 provideDataHolder(ProfileChannelList profileChannelList, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        DataHolder2 dataHolder2 = new DataHolder2(profileChannelList, ioScheduler, uiScheduler);
        // ReactiveTransformerChain is attached here. DataHolder2 and GetUserInfoTask are the only
        // bindings that also depend on ProfileChannelList.
        dataHolder2.setTransformer(new ReactiveTransformerChain());
        return dataHolder2;
    }

    @RefreshScope
    @Provides
    public CheckMessageUseCase provideCheckMessageUseCase(@IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new CheckMessageUseCase(ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public GetUserInfoTask provideGetUserInfoTask(ProfileChannelList profileChannelList, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new GetUserInfoTask(profileChannelList, ioScheduler, uiScheduler);
    }

}
