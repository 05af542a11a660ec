/*
 * Builds the presenter and use cases for the vine topic screen and works out, in its constructor,
 * which card list the screen should show. The constructor reads the Bundle once: it first looks
 * for RefreshData in VineDataCache by id, and otherwise builds RefreshData from a synthetic
 * Channel made from the from id. createPresenter reads that state and returns either a
 * VineTopicPresenter or the VineEmptyPresenter fallback. Every use-case provider is @RefreshScope
 * and takes the same VineTopicRepository binding, so within one scope the use cases given to the
 * presenter share that repository.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import android.os.Bundle;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineDataCache;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.VineTopicPresenter;
import com.wellatro.news.ui.content.video.vine.data.VineTopicRepository;
import com.wellatro.news.ui.content.video.vine.domain.VineResponse;
import com.wellatro.news.ui.content.video.vine.domain.VineTopicRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.util.TextUtils;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module
public class VineTopicModule {
    /**
     * createPresenter checks this for null; a null view makes it return the empty presenter
     * instead of a VineTopicPresenter.
     */
    public final VineContract.View view;
    /**
     * Passed through unchanged to VineTopicPresenter. It is empty when there is no bundle, and
     * null when the bundle lacks the key, because Bundle.getString returns null for a missing key.
     */
    public String playId;
    /**
     * Defaults to 0 both when the bundle is null and when the key is absent.
     */
    public int fromSource;
    /**
     * Set from the cache entry or from a synthetic channel. It stays null when neither source
     * produces data, and a null value makes createPresenter fall back to VineEmptyPresenter.
     */
    public RefreshData refreshData;

    public VineTopicModule(VineContract.View view, Bundle bundle) {
        this.view = view;

        // -1 means no cached data. Only positive ids are looked up, so a missing key, 0 or a
        // negative id all skip the cache.
        int relatedDataId = -1;
        if (bundle != null) {
            relatedDataId = bundle.getInt("vine_related_data", -1);
        }
        if (relatedDataId > 0) {
            VineDataCache.Data data = VineDataCache.getInstance().getAndClear(relatedDataId);
            // A null entry leaves refreshData unset, so the from-id branch below can still supply
            // it.
            if (data != null) {
                refreshData = data.refreshData;
            }
        }
        // Each extra checks the bundle for null on its own, so a null bundle yields source 0,
        // empty from and play ids, and no push meta.
        fromSource = bundle != null ? bundle.getInt("vine_from_source", 0) : 0;
        String fromId = bundle != null ? bundle.getString("vine_from_id") : "";
        playId = bundle != null ? bundle.getString("vine_play_card_id") : "";
        // The cast throws ClassCastException if the key holds some other Serializable. A missing
        // key gives null, which is passed on to the builder as it is.
        PushMeta pushMeta = bundle != null ? (PushMeta) bundle.getSerializable("push_meta") : null;
        // Cached data wins: a channel is built only when the cache gave nothing and a non-empty
        // from id exists.
        if (refreshData == null && !TextUtils.isEmpty(fromId)) {
            Channel channel = new Channel();
            // The single from id fills both fromId and id of the channel; no other channel fields
            // are set here.
            channel.fromId = fromId;
            channel.id = fromId;
            // The group from id is the same for every channel built this way. The push meta,
            // possibly null, is carried inside the ChannelData.
            refreshData = RefreshData.fromChannelData(ChannelData.newBuilder().channel(channel).groupFromId("g181")
                    .pushMeta(pushMeta)
                    .build());
        }
    }

    @Provides
    @RefreshScope
    public VineContract.Presenter createPresenter(RefreshUseCase<Card, VineTopicRequest, VineResponse> refreshUseCase,
                                                  LoadMoreUseCase<Card, VineTopicRequest, VineResponse> loadMoreUseCase,
                                                  IncreaseRefCountUseCase increaseRefCountUseCase,
                                                  DecreaseRefCountUseCase decreaseRefCountUseCase,
                                                  FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
        // If either piece is missing, the injected use cases go unused and the presenter from
        // VineEmptyPresenter.getInstance is returned.
        if (view == null || refreshData == null) {
            return VineEmptyPresenter.getInstance();
        }
        // playId and fromSource are the values the constructor read from the bundle.
        return new VineTopicPresenter(view, refreshData, playId, refreshUseCase, loadMoreUseCase, fromSource, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase);
    }

    @Provides
    @RefreshScope
    public RefreshUseCase<Card, VineTopicRequest, VineResponse> provideRefreshUseCase(VineTopicRepository repository,
                                                                                      @IO Scheduler ioScheduler,
                                                                                      @UI Scheduler uiScheduler) {
        // The @IO and @UI qualifiers choose which Scheduler binding fills each argument; both are
        // Scheduler, so only the qualifier tells them apart.
        return new RefreshUseCase<>(repository, ioScheduler, uiScheduler);
    }

    @Provides
    @RefreshScope
    public LoadMoreUseCase<Card, VineTopicRequest, VineResponse> provideLoadMoreUseCase(VineTopicRepository repository,
                                                                                        @IO Scheduler ioScheduler,
                                                                                        @UI Scheduler uiScheduler) {
        // Built from the same three dependencies as the refresh use case, in the same io-then-ui
        // order.
        return new LoadMoreUseCase<>(repository, ioScheduler, uiScheduler);
    }

    @Provides
    @RefreshScope
    public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository provideUpdateUseCase(VineTopicRepository repository,
                                                                                             @IO Scheduler ioScheduler,
                                                                                             @UI Scheduler uiScheduler) {
        // Same repository and scheduler pair as the refresh and load-more use cases.
        return new FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository(repository, ioScheduler, uiScheduler);
    }

    @Provides
    @RefreshScope
    public IncreaseRefCountUseCase provideIncreaseRefCountUseCase(VineTopicRepository repository,
                                                                  @UI Scheduler uiScheduler) {
        // Only the UI scheduler is injected, and it is passed in both scheduler positions of the
        // constructor.
        return new IncreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @Provides
    @RefreshScope
    public DecreaseRefCountUseCase provideDecreaseRefCountUseCase(VineTopicRepository repository,
                                                                  @UI Scheduler uiScheduler) {
        // As with the increase use case, the UI scheduler fills both scheduler arguments.
        return new DecreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @Provides
    @RefreshScope
    public GenericCardRepositoryHelper provideGenericRepositoryHelper() {
        // Needs no dependencies. @RefreshScope gives one helper per scoped component, like the
        // other bindings here.
        return new GenericCardRepositoryHelper();
    }

}
