/*
 * Dagger module that builds the presenter and use cases for one advertisement card shown on the
 * vine video screen. The constructor reads the ad card, play id and source from a Bundle once.
 * createPresenter then combines those stored values with the view and with the use cases supplied
 * by the other provider methods, each of which is built on a VineDirectRepository. Every provider
 * method carries RefreshScope, so its binding lives as long as that scope in the installing
 * component.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import android.os.Bundle;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.VineSingleAdPresenter;
import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.Provides;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class VineSingleAdModule {

    /**
     * Holds at most one card, the ad read from the bundle. It stays empty when the bundle is null.
     */
    public final List<Card> coverList = new ArrayList<>();
    public final String playId;
    public final int fromSource;
    public final VineContract.View view;

    /**
     * A null bundle is accepted: it leaves coverList empty, playId null and fromSource 0.
     */
    public VineSingleAdModule(VineContract.View view, Bundle bundle) {
        this.view = view;
        if (bundle != null) {
            // The value stored under "ad_card" must be an AdvertisementCard, or this cast throws
            // ClassCastException.
            coverList.add((AdvertisementCard) bundle.getSerializable("ad_card"));
        }
        playId = bundle != null ? bundle.getString("vine_play_card_id") : null;
        // Falls back to 0 both when the bundle is null and when the key is absent.
        fromSource = bundle != null ? bundle.getInt("vine_from_source", 0) : 0;
    }

    @RefreshScope
    @Provides
    public VineContract.Presenter createPresenter(RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> refreshUseCase,
                                         IncreaseRefCountUseCase increaseRefCountUseCase,
                                         DecreaseRefCountUseCase decreaseRefCountUseCase,
                                         FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
        // Without a view, the shared VineEmptyPresenter instance is returned in place of a real
        // presenter.
        if (view == null || coverList == null) {
            return VineEmptyPresenter.getInstance();
        }
        // Arguments follow the VineSingleAdPresenter constructor order: view, card list, play id,
        // a null argument, source, then the increase, decrease and update use cases.
        return new VineSingleAdPresenter(
                view,
                coverList,
                playId,
                null,
                fromSource,
                increaseRefCountUseCase,
                decreaseRefCountUseCase,
                updateUseCase);
    }

    @RefreshScope
    @Provides
    public RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> provideRefreshUseCase(VineDirectRepository repository,
                                                                                       @IO Scheduler ioScheduler,
                                                                                       @UI Scheduler uiScheduler) {
        // The @IO and @UI schedulers come from SchedulerModule, which VineSingleAdComponent
        // installs next to this module.
        return new RefreshUseCase<>(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository provideUpdateUseCase(VineDirectRepository repository,
                                                                                      @IO Scheduler ioScheduler,
                                                                                      @UI Scheduler uiScheduler) {
        return new FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public IncreaseRefCountUseCase provideIncreaseRefCountUseCase(VineDirectRepository repository, @UI Scheduler uiScheduler) {
        // Both scheduler arguments receive the @UI scheduler, so this use case is given no @IO
        // scheduler.
        return new IncreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public DecreaseRefCountUseCase provideDecreaseRefCountUseCase(VineDirectRepository repository, @UI Scheduler uiScheduler) {
        // As with the increase use case, the @UI scheduler fills both scheduler arguments.
        return new DecreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }
}
