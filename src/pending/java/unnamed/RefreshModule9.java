/*
 * Provides the use cases and presenter for a following list, built on FollowingListLoader and the
 * @IO and @UI schedulers. RepositoryUseCase2, LoadMoreUseCase and NetworkUseCase all wrap the
 * loader with the same scheduler pair. The presenter combines the first two.
 * FetchUserFriendsUseCase does not take the loader; it filters results using data from
 * ProfileFeedData.
 */
package unnamed;

import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.Provides;

import io.reactivex.Scheduler;
import com.wellatro.thor.domain.LoadMoreUseCase;

/**
 * Bindings for the following list, each created once per RefreshScope.
 */
@dagger.Module
public class RefreshModule9 {

    @RefreshScope
    @Provides
    public RepositoryUseCase2<ProfileInfoProvider, FollowingListRequest, ItemPage> provideLoader(FollowingListLoader loader, @IO Scheduler observeScheduler, @UI Scheduler subscribeScheduler) {
        // The @IO scheduler is passed second and the @UI scheduler third, the same order the other
        // providers here use.
        return new RepositoryUseCase2<>(loader, observeScheduler, subscribeScheduler);
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<ProfileInfoProvider, FollowingListRequest, ItemPage> provideDataManager(FollowingListLoader loader, @IO Scheduler observeScheduler, @UI Scheduler subscribeScheduler) {
        return new LoadMoreUseCase<>(loader, observeScheduler, subscribeScheduler);
    }

    /**
     * Both use-case arguments are scoped to RefreshScope, so the presenter gets the same instances
     * that other injections within that scope receive.
     */
    @RefreshScope
    @Provides
    public RefreshPresenter<ProfileInfoProvider, FollowingListRequest, ItemPage> provideRefreshPresenter(RepositoryUseCase2<ProfileInfoProvider, FollowingListRequest, ItemPage> useCase, LoadMoreUseCase<ProfileInfoProvider, FollowingListRequest, ItemPage> loadMoreUseCase) {
        // The presenter is built with only the refresh and load-more use cases; the other three
        // arguments are null.
        return new RefreshPresenter<>(null, useCase, loadMoreUseCase, null, null);
    }

    @RefreshScope
    @Provides
    public NetworkUseCase provideRepository(FollowingListLoader loader, @IO Scheduler observeScheduler, @UI Scheduler subscribeScheduler) {
        // Uses the same loader and schedulers as the other use cases, but it is not passed to the
        // presenter.
        return new NetworkUseCase(loader, observeScheduler, subscribeScheduler);
    }

    @RefreshScope
    @Provides
    public FetchUserFriendsUseCase provideFetcher(@IO Scheduler observeScheduler, @UI Scheduler subscribeScheduler, ProfileFeedData profileFeedData) {
        FetchUserFriendsUseCase amapField = new FetchUserFriendsUseCase(observeScheduler, subscribeScheduler);
        // The filter comes from profileFeedData when the use case is created.
        amapField.setTransformer(new UserFriendFilterTransformer(profileFeedData.filterData));
        return amapField;
    }

    /**
     * Declares no bindings.
     */
    @dagger.Module
    public interface ModuleBindings {

    }
}
