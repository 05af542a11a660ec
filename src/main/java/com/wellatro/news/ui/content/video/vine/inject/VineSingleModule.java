/*
 * Builds the Dagger module for a single vine screen. The constructor reads the Bundle once: it
 * takes the cover list out of VineDataCache by index and reads the play card id and the source.
 * The @Provides methods wrap the one injected VineDirectRepository in use cases with schedulers.
 * createPresenter combines those use cases with the captured view, list, id and source into a
 * VineSinglePresenter. When the view or the cover list is missing, it falls back to
 * VineEmptyPresenter.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import android.os.Bundle;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineDataCache;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.VineSinglePresenter;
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

import java.util.List;

@dagger.Module
public class VineSingleModule {
    /**
     * These fields are fixed in the constructor and read later by createPresenter, so the module
     * instance carries the screen's launch state into presenter creation.
     */
    public final VineContract.View view;
    public final int fromSource;
    public final String playId;
    public final List<Card> coverList;

    public VineSingleModule(VineContract.View view, Bundle bundle) {
        this.view = view;

        // A value of -1 means there is no cache slot. It stays -1 when the bundle is null or lacks
        // the key, the lookup below is skipped, and coverList ends up null.
        int relatedIndex = -1;
        if (bundle != null) {
            relatedIndex = bundle.getInt("vine_related_data", -1);
        }

        // The cover list is handed over through VineDataCache and taken out once
        List<Card> list = null;
        // Index 0 is valid, and only negative values skip the lookup. For example, index 3 looks
        // up slot 3, and if that slot holds nothing, list stays null.
        if (relatedIndex >= 0) {
            VineDataCache.Data data = VineDataCache.getInstance().getAndClear(relatedIndex);
            if (data != null) {
                list = data.coverList;
            }
        }
        coverList = list;
        // A null bundle gives a null playId and a fromSource of 0, which is also the default when
        // the source key is absent.
        playId = bundle != null ? bundle.getString("vine_play_card_id") : null;
        fromSource = bundle != null ? bundle.getInt("vine_from_source", 0) : 0;
    }

    @RefreshScope
    @Provides
    public RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> provideRefreshUseCase(VineDirectRepository repository,
                                                                                         @IO Scheduler ioScheduler,
                                                                                         @UI Scheduler uiScheduler) {
        return new RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public VineContract.Presenter createPresenter(RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> refreshUseCase,
                                           IncreaseRefCountUseCase increaseRefCountUseCase,
                                           DecreaseRefCountUseCase decreaseRefCountUseCase,
                                           FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
        // Dagger resolves all four use-case parameters before this method runs, so they are built
        // even when this check returns the empty presenter.
        if (view == null || coverList == null) {
            return VineEmptyPresenter.getInstance();
        }
        return new VineSinglePresenter(view, coverList, playId, refreshUseCase, fromSource, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase);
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
    public IncreaseRefCountUseCase provideIncreaseRefCountUseCase(VineDirectRepository repository,
                                                                                      @UI Scheduler uiScheduler) {
        // The UI scheduler is passed for both scheduler arguments, and no IO scheduler is
        // requested for this use case.
        return new IncreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public DecreaseRefCountUseCase provideDecreaseRefCountUseCase(VineDirectRepository repository,
                                                                          @UI Scheduler uiScheduler) {
        // This uses the same scheduler pairing as the increase use case above: the UI scheduler in
        // both positions.
        return new DecreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

}
