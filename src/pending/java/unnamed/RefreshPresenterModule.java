/*
 * Dagger module for the refresh scope. It wires one ProfileChannelList into a RepositoryUseCase2
 * and a LoadMoreUseCase, both given the injected IO and UI schedulers, and combines the two use
 * cases into a RefreshPresenter. Every binding is @RefreshScope, so both use cases receive the
 * same ProfileChannelList within one scope.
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
public class RefreshPresenterModule {
    @Provides
    @RefreshScope
    public ProfileChannelList provideRefreshApi(ProfileFeedData profileFeedData) {
        return new ProfileChannelList(new ProfileChannelDataSource());
    }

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
        // Only the remote use case and the loader are supplied; the first, fourth and fifth
        // presenter arguments are null.
        return new RefreshPresenter<>(null, remoteRepo, dataLoader, null, null);
    }

    @dagger.Module
    public interface EmptyRefreshModule {
    }
}
