/*
 * Dagger module that reads launch arguments from a Bundle and provides the vine screen's presenter
 * and its use cases. The constructor pulls a related-card cache id, a play card id and a source
 * value from the bundle. providePresenter returns a VineSinglePresenter only when both a view and
 * cached related cards exist, and otherwise the shared VineEmptyPresenter. Every provider is
 * @RefreshScope and builds its use case from the given VideoLiveCardRepository and schedulers.
 */
package unnamed;

import android.os.Bundle;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;
import com.wellatro.news.ui.content.video.vine.VineContract$View;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.VineSinglePresenter;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;

import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.content.video.vine.VineContract;

@dagger.Module
public class VinePresenterModule {
    public final int fromSource;
    public final List<Card> relatedCards;
    public final String playCardId;
    public final VineContract$View view;

    public VinePresenterModule(VineContract$View view, Bundle bundle) {
        this.view = view;

        // -1 stands for no cache id, both when the bundle is null and when the key is absent.
        int relatedCacheId = -1;
        if (bundle != null) {
            relatedCacheId = bundle.getInt("vine_related_data", -1);
        }

        // Only a non-negative id is looked up. A missing cache entry also leaves relatedCards
        // null, which later selects the empty presenter.
        if (relatedCacheId >= 0) {
            RelatedVideoCache.RelatedVideoCacheEntry cacheEntry = RelatedVideoCache.getInstance().get(relatedCacheId);
            relatedCards = cacheEntry != null ? cacheEntry.cards : null;
        } else {
            relatedCards = null;
        }

        // With a null bundle, playCardId is null and fromSource is 0, the same values a present
        // bundle gives when these keys are missing.
        playCardId = bundle != null ? bundle.getString("vine_play_card_id") : null;

        fromSource = bundle != null ? bundle.getInt("vine_from_source", 0) : 0;
    }

    @RefreshScope
    @Provides
    public VineContract$Presenter providePresenter(RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>> feedInteractor,
                                                   IncreaseRefCountUseCase tracker,
                                                   DecreaseRefCountUseCase statsTracker,
                                                   CardListUseCase favoriteStore) {
        // For example, a non-null view and cache id 3 with an existing entry give a
        // VineSinglePresenter, while id -1 gives VineEmptyPresenter even with a view.
        if (view != null && relatedCards != null) {
            return new VineSinglePresenter(view, relatedCards, playCardId, feedInteractor, fromSource, tracker, statsTracker, favoriteStore);
        } else {
            return VineEmptyPresenter.getInstance();
        }
    }

    @RefreshScope
    @Provides
    public DecreaseRefCountUseCase provideStatsTracker(VideoLiveCardRepository repository,
                                                       @UI Scheduler ui) {
        // The UI scheduler is passed for both scheduler parameters, here and in provideTracker,
        // while the feed and favorite use cases receive IO and UI.
        return new DecreaseRefCountUseCase(repository, ui, ui);
    }

    @RefreshScope
    @Provides
    public IncreaseRefCountUseCase provideTracker(VideoLiveCardRepository repository,
                                                  @UI Scheduler ui) {
        return new IncreaseRefCountUseCase(repository, ui, ui);
    }

    @RefreshScope
    @Provides
    public RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>> provideFeedInteractor(VideoLiveCardRepository repository,
                                                                                                @IO Scheduler io,
                                                                                                @UI Scheduler ui) {
        return new RepositoryUseCase2<>(repository, io, ui);
    }

    @RefreshScope
    @Provides
    public CardListUseCase provideFavoriteStore(VideoLiveCardRepository repository,
                                                @IO Scheduler io,
                                                @UI Scheduler ui) {
        return new CardListUseCase(repository, io, ui);
    }
}
