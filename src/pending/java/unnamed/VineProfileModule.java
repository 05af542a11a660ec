/*
 * Dagger module for a vine profile screen that chains three pieces: a card repository, a use case
 * running it on the IO and UI schedulers, and a presenter built on that use case. The constructor
 * reads the card id, profile key and source from the bundle. The profile key then selects a cached
 * repository, and each provided object is scoped to @RefreshScope.
 */
package unnamed;

import android.os.Bundle;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.VineProfilePresenter;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;
import com.wellatro.news.util.LogUtils;

@dagger.Module
public class VineProfileModule {
    public final VineContract.View view;
    public final String playCardId;
    public final String profileUtk;
    public final int fromSource;

    public VineProfileModule(VineContract.View view, Bundle bundle) {
        this.view = view;
        // Without a bundle the strings default to "" and the source to 0. With a bundle, a missing
        // string key comes back null from getString.
        this.playCardId = bundle != null ? bundle.getString("vine_play_card_id") : "";
        this.profileUtk = bundle != null ? bundle.getString("profile_utk") : "";
        this.fromSource = bundle != null ? bundle.getInt("vine_from_source", 0) : 0;
    }

    @RefreshScope
    @Provides
    public VineContract.Presenter provideProfilePresenter(
            RepositoryUseCase<Card, DefaultRefreshPresenter, CardListLoader2> profileRefreshPresenter) {
        // A null view yields the shared VineEmptyPresenter instead of a profile presenter.
        if (view == null) {
            return VineEmptyPresenter.getInstance();
        }
        return new VineProfilePresenter(view, playCardId, fromSource, profileRefreshPresenter);
    }

    @RefreshScope
    @Provides
    public RepositoryUseCase<Card, DefaultRefreshPresenter, CardListLoader2> provideCardPresenter(
            VideoLiveCardRepository3 repository,
            @IO Scheduler ioScheduler,
            @UI Scheduler uiScheduler) {
        return new RepositoryUseCase<>(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public VideoLiveCardRepository3 provideVineProfileRepository(ProfileRepositoryCache cache) {
        LogUtils.d("profile_log", "VineProfileModule provideVineProfileRepository cache get data key = " + profileUtk);
        // On a cache miss it builds a new repository over a fresh ProfileChannelList and
        // ProfileDataSource rather than anything stored under profileUtk.
        VideoLiveCardRepository3 video = cache.getCachedRepository(profileUtk);
        if (video == null){
            LogUtils.d("profile_log", "VineProfileModule provideVineProfileRepository cache get data is null");
            video = new VideoLiveCardRepository3(new ProfileChannelList(new ProfileDataSource()));
        }
        return video;
    }
}
