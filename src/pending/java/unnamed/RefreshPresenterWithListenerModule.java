/*
 * Dagger module for the refresh scope that builds the same chain as RefreshPresenterModule:
 * ProfileChannelList, RepositoryUseCase2, LoadMoreUseCase and RefreshPresenter. It also stores the
 * list in ProfileRepositoryCache under the feed's cache key.
 */
package unnamed;

import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.Provides;

import io.reactivex.Scheduler;
import com.wellatro.thor.domain.LoadMoreUseCase;

@dagger.Module
public class RefreshPresenterWithListenerModule {
    @Provides
    @RefreshScope
    public RepositoryUseCase2<Item, StringPair, FeedResponse> provideRefreshRemoteRepository(
            ProfileChannelList profileChannelList,
            @IO Scheduler ioThread,
            @UI Scheduler uiThread) {
        return new RepositoryUseCase2<>(profileChannelList, ioThread, uiThread);
    }

    @Provides
    @RefreshScope
    public ProfileChannelList provideRefreshApiWithListener(ProfileFeedData profileFeedData, ProfileRepositoryCache cache) {
        ProfileChannelList repository = new ProfileChannelList(new ProfileChannelDataSource());
        // The list is registered as it is created. Code holding profileFeedData.cacheKey can then
        // reach the same instance that this scope's use cases are built on.
        cache.cacheRepository(profileFeedData.cacheKey, repository);
        return repository;
    }

    @Provides
    @RefreshScope
    public LoadMoreUseCase<Item, StringPair, FeedResponse> provideRefreshDataLoader(
            ProfileChannelList profileChannelList,
            @IO Scheduler ioThread,
            @UI Scheduler uiThread) {
        return new LoadMoreUseCase<>(profileChannelList, ioThread, uiThread);
    }

    @Provides
    @RefreshScope
    public RefreshPresenter<Item, StringPair, FeedResponse> provideRefreshPresenter(
            RepositoryUseCase2<Item, StringPair, FeedResponse> remoteRepo,
            LoadMoreUseCase<Item, StringPair, FeedResponse> dataLoader) {
        // As in RefreshPresenterModule, the first, fourth and fifth presenter arguments are null.
        return new RefreshPresenter<>(null, remoteRepo, dataLoader, null, null);
    }

    @dagger.Module
    public interface EmptyRefreshListenerModule {
    }
}
