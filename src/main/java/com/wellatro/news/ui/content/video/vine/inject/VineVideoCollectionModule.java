/*
 * Turns a launch Bundle and a view into the objects a short-video collection screen needs within
 * one RefreshScope. The constructor settles the RefreshData, play card id and source once, and
 * createPresenter and provideNormalChannelRepository read those fields. Every use case here is
 * built on the one scoped NormalChannelRepository together with the IO and UI schedulers. The
 * presenter receives the read-cache, ref-count and update use cases. When the view or RefreshData
 * is missing, a shared empty presenter stands in.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import android.content.Context;
import android.os.Bundle;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineDataCache;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.VineVideoCollectionPresenter;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.util.TextUtils;

import dagger.Provides;

import io.reactivex.Scheduler;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
@dagger.Module
public class VineVideoCollectionModule {

    public Context context;
    public final VineContract.View view;
    /**
     * Null only when the Bundle was null; otherwise it comes from the related-data cache or is
     * built from a channel.
     */
    public final RefreshData refreshData;
    /**
     * Zero when the Bundle is null or has no vine_from_source entry.
     */
    public final int fromSource;
    /**
     * Empty when the Bundle is null; if the Bundle lacks vine_play_card_id, getString returns
     * null, so the field can be null.
     */
    public final String playId;

    public VineVideoCollectionModule(Context activity, VineContract.View view, Bundle intent) {
        context = activity;
        this.view = view;
        RefreshData refreshData = null;
        if (intent != null) {
            playId = intent.getString("vine_play_card_id");
            // A missing key yields -1, and only positive keys are looked up, so 0 and negative
            // values skip the cache entirely.
            int keyRelatedData = intent.getInt("vine_related_data", -1);
            if (keyRelatedData > 0) {
                final VineDataCache.Data data = VineDataCache.getInstance().getAndClear(keyRelatedData);
                // The cache may have no entry for the key; data is then null and the channel path
                // below is used instead.
                if (data != null) {
                    refreshData = data.refreshData;
                }
            }
            if (refreshData != null) {
                this.refreshData = refreshData;
            } else {
                // Fallback path: a missing or empty vine_from_id becomes Group.FROMID_SHORTVIDEO.
                // For example, a Bundle with neither a cache key nor an id ends up on the
                // short-video channel.
                String fromId = intent.getString("vine_from_id");
                if (TextUtils.isEmpty(fromId)) {
                    fromId = Group.FROMID_SHORTVIDEO;
                }
                Channel channel = GroupDataManager.getInstance().getUserChannel(fromId);
                // If the user channel list has no entry for the id, a bare Channel is built whose
                // id and fromId both equal that id. RefreshData is therefore never null on this
                // branch.
                if (channel == null) {
                    channel = new Channel();
                    channel.id = channel.fromId = fromId;
                }
                final ChannelData channelData = ChannelData.newBuilder()
                        .channel(channel)
                        .build();
                this.refreshData = RefreshData.fromChannelData(channelData);
            }
            this.fromSource = intent.getInt("vine_from_source", 0);
        } else {
            playId = "";
            this.refreshData = null;
            fromSource = 0;
        }
    }

    @RefreshScope
    @Provides
    public VineContract.Presenter createPresenter(RefreshUseCase<Card, NormalChannelRequest, ChannelResponse> refreshUseCase,
                                                  LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> loadMoreUseCase,
                                                  ReadCacheUseCase<Card> readCacheUseCase,
                                                  IncreaseRefCountUseCase increaseRefCountUseCase,
                                                  DecreaseRefCountUseCase decreaseRefCountUseCase,
                                                  FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
        // Both the view and RefreshData must be present. With a null Bundle, refreshData is null,
        // so the shared VineEmptyPresenter instance is returned instead of a presenter that would
        // lack its data.
        if (view != null && refreshData != null) {
            return new VineVideoCollectionPresenter(context, view, playId, refreshData, readCacheUseCase,
                    fromSource, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase);
        }
        return VineEmptyPresenter.getInstance();
    }

    @RefreshScope
    @Provides
    public NormalChannelRepository provideNormalChannelRepository(NormalChannelRepositoryFactory factory, NormalChannelLocalDataSource localDataSource,
                                                           NormalChannelRemoteDataSource remoteDataSource, NormalChannelOfflineDataSource offlineDataSource,
                                                           GenericCardRepositoryHelper helper) {
        // Without RefreshData, an empty ChannelData builder is used so the repository can still be
        // built; in that case createPresenter returns the empty presenter anyway.
        final ChannelData channelData = refreshData != null ? ChannelData.newBuilder(refreshData)
                .build() : ChannelData.newBuilder().build();
        return factory.create(channelData, localDataSource, remoteDataSource, offlineDataSource, helper);
    }

    @RefreshScope
    @Provides
    public RefreshUseCase<Card, NormalChannelRequest, ChannelResponse> provideRefreshUseCase(NormalChannelRepository repository,
                                                                                             @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        // The refresh, load-more, read-cache and update use cases all take the same RefreshScope
        // repository, so within one component they work on shared repository state.
        return new RefreshUseCase<>(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> provideLoadMoreUseCase(NormalChannelRepository repository,
                                                                                               @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new LoadMoreUseCase<>(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public ReadCacheUseCase<Card> provideReadCacheUseCase(NormalChannelRepository repository,
                                                          @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new ReadCacheUseCase<>(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository provideUpdateUseCase(NormalChannelRepository repository,
                                                                                             @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public IncreaseRefCountUseCase provideIncreaseRefCountUseCase(NormalChannelRepository repository, @UI Scheduler uiScheduler) {
        // Both scheduler arguments are the UI scheduler; no IO scheduler is requested for this use
        // case.
        return new IncreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public DecreaseRefCountUseCase provideDecreaseRefCountUseCase(NormalChannelRepository repository, @UI Scheduler uiScheduler) {
        // As with the increase use case, both scheduler slots receive the UI scheduler.
        return new DecreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideGenericRepositoryHelper() {
        // A new helper per scope; within this module it is consumed by
        // provideNormalChannelRepository above.
        return new GenericCardRepositoryHelper();
    }
}
