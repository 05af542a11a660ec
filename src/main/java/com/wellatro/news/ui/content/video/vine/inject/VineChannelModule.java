/*
 * Turns the launch Bundle of the immersive vine video screen into the state that drives a channel
 * presenter, then supplies that presenter and the channel use cases to the VineChannelComponent
 * graph. The constructor reads ids, source codes and any cached card lists. When no cache entry
 * exists, it builds a RefreshData from the matching user channel. Every provider is @RefreshScope,
 * so within one component instance a single NormalChannelRepository, built from refreshData, backs
 * all six use cases. Those use cases in turn feed createPresenter, which is the end point of the
 * chain.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import android.os.Bundle;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineChannelPresenter;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineDataCache;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.inject.transformer.VineFilterTransformer;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer.kuaishou.AddUploadVideoCardTransformer;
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

import java.util.List;

@dagger.Module
public class VineChannelModule {

    /**
     * Target of the presenter; a null view makes createPresenter return VineEmptyPresenter
     * regardless of the other fields.
     */
    public final VineContract.View view;

    /**
     * Channel context for loading. It comes from the VineDataCache entry when one has it;
     * otherwise it is built from the Bundle. It stays null when no Bundle was given.
     */
    public final RefreshData refreshData;
    public final String docId;
    public final String playId;
    /**
     * Source code read from the Bundle, 0 when absent; handed to the presenter unchanged.
     */
    public final int fromSource;
    public final String videoFromSource;
    /**
     * Card lists handed over through VineDataCache; both stay null unless a cache entry is found.
     */
    public final List<Card> coverList;
    public final List<Card> fullList;

    public VineChannelModule(VineContract.View view, Bundle data) {
        this.view = view;

        // Defaults kept when data is null: empty ids, no refreshData or lists, fromSource 0 and
        // videoFromSource "other".
        String playId = "";
        String docId = "";

        RefreshData refreshData = null;

        List<Card> coverList = null;
        List<Card> fullList = null;

        int fromSource = 0;
        String videoFromSource = "other";

        if (data != null) {
            docId = data.getString("vine_action_docid", "");
            // getString without a default returns null for a missing key. So playId can end up
            // null here even though it starts as an empty string, whereas docId above falls back
            // to "".
            playId = data.getString("vine_play_card_id");

            // -1 is what gets passed on to the cache lookup when the Bundle carries no index.
            int relatedIndex = data.getInt("vine_related_data", -1);

            // A cached entry supplies refreshData and both card lists together. The fallback below
            // runs when the entry is absent or its refreshData is null.
            VineDataCache.Data relatedData = VineDataCache.getInstance().getAndClear(relatedIndex);
            if (relatedData != null) {
                refreshData = relatedData.refreshData;
                coverList = relatedData.coverList;
                fullList = relatedData.fullList;
            }

            if (refreshData == null) {
                String fromId = data.getString("vine_from_id");
                String groupFromId = data.getString("vine_group_from_id", "");
                String docIdCopy = docId;

                // An empty or missing vine_from_id falls back to the short video group id. For
                // example, a Bundle with only a doc id still yields a channel keyed by
                // Group.FROMID_SHORTVIDEO.
                if (TextUtils.isEmpty(fromId)) {
                    fromId = Group.FROMID_SHORTVIDEO;
                }
                Channel channel = GroupDataManager.getInstance().getUserChannel(fromId);
                // If the user channels hold nothing for fromId, a bare Channel is made with both
                // id and fromId set to fromId, so the builder always receives a channel.
                if (channel == null) {
                    channel = new Channel();
                    channel.fromId = fromId;
                    channel.id = fromId;
                }
                // The ChannelData carries the channel, the group from id ("" when absent) and the
                // doc id read above.
                refreshData = RefreshData.fromChannelData(
                        ChannelData.newBuilder()
                                .channel(channel)
                                .groupFromId(groupFromId)
                                .docId(docIdCopy)
                                .build()
                );
            }

            fromSource = data.getInt("vine_from_source", 0);
            videoFromSource = data.getString("video_source_from", "other");
        }

        this.coverList = coverList;
        this.fullList = fullList;
        this.playId = playId;
        this.docId = docId;
        this.refreshData = refreshData;
        this.fromSource = fromSource;
        this.videoFromSource = videoFromSource;

    }

    @RefreshScope
    @Provides
    public VineContract.Presenter createPresenter(
            RefreshUseCase<Card, NormalChannelRequest, ChannelResponse> refreshUseCase,
            LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> loadMoreUseCase,
            ReadCacheUseCase<Card> readCacheUseCase,
            IncreaseRefCountUseCase increaseRefCountUseCase,
            DecreaseRefCountUseCase decreaseRefCountUseCase,
            FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase
    ) {
        // Either missing input yields the shared VineEmptyPresenter instead of a channel
        // presenter. The use case arguments are then unused, although the Dagger factory still
        // resolves all of them before this call.
        if (view == null || refreshData == null) {
            return VineEmptyPresenter.getInstance();
        }
        // coverList and fullList reach the presenter as null when no cache entry was found, and
        // playId may be null as noted in the constructor.
        return new VineChannelPresenter(
                view, playId, refreshData,
                refreshUseCase, loadMoreUseCase, readCacheUseCase,
                fromSource, videoFromSource,
                increaseRefCountUseCase, decreaseRefCountUseCase,
                updateUseCase, coverList, fullList
        );
    }

    @RefreshScope
    @Provides
    public NormalChannelRepository provideNormalChannelRepository(
            NormalChannelRepositoryFactory factory,
            NormalChannelLocalDataSource localDataSource,
            NormalChannelRemoteDataSource remoteDataSource,
            NormalChannelOfflineDataSource normalChannelOfflineDataSource,
            GenericCardRepositoryHelper repositoryHelper
    ) {
        // With refreshData null, the repository is still created, from an empty ChannelData, so
        // the use cases can be built even though the presenter will be VineEmptyPresenter.
        return factory.create(refreshData != null
                        ? ChannelData.newBuilder(refreshData).build()
                        : ChannelData.newBuilder().build(),
                localDataSource,
                remoteDataSource,
                normalChannelOfflineDataSource,
                repositoryHelper
        );
    }

    @RefreshScope
    @Provides
    public RefreshUseCase<Card, NormalChannelRequest, ChannelResponse> provideRefreshUseCase(
            NormalChannelRepository repository,
            @IO Scheduler bgScheduler,
            @UI Scheduler mainScheduler
    ) {
        RefreshUseCase<Card, NormalChannelRequest, ChannelResponse> refreshUsecase = new RefreshUseCase<>(repository, bgScheduler, mainScheduler);
        // The same two transformers are added in the same order to the refresh, load more, cache
        // read and update use cases. The four card-list use cases therefore apply one identical
        // pair.
        refreshUsecase.addTransformer(new AddUploadVideoCardTransformer<>());
        refreshUsecase.addTransformer(new VineFilterTransformer<>());
        return refreshUsecase;
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> provideLoadMoreUseCase(
            NormalChannelRepository repository,
            @IO Scheduler bgScheduler,
            @UI Scheduler mainScheduler
    ) {
        // Gets the IO scheduler as its background argument and the UI scheduler as its main
        // argument, the same wiring as the refresh use case.
        LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> refreshUsecase = new LoadMoreUseCase<>(repository, bgScheduler, mainScheduler);
        refreshUsecase.addTransformer(new AddUploadVideoCardTransformer<>());
        refreshUsecase.addTransformer(new VineFilterTransformer<>());
        return refreshUsecase;
    }

    @RefreshScope
    @Provides
    public ReadCacheUseCase<Card> provideReadCacheUseCase(
            NormalChannelRepository repository,
            @IO Scheduler bgScheduler,
            @UI Scheduler mainScheduler
    ) {
        // Built on the same scoped repository as refresh and load more, with the identical
        // transformer pair.
        ReadCacheUseCase<Card> refreshUsecase = new ReadCacheUseCase<>(repository, bgScheduler, mainScheduler);
        refreshUsecase.addTransformer(new AddUploadVideoCardTransformer<>());
        refreshUsecase.addTransformer(new VineFilterTransformer<>());
        return refreshUsecase;
    }

    @RefreshScope
    @Provides
    public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository provideUpdateUseCase(
            NormalChannelRepository repository,
            @IO Scheduler bgScheduler,
            @UI Scheduler mainScheduler
    ) {
        // Update use case wired like the other list use cases: shared repository, IO then UI
        // scheduler, same transformer pair.
        FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository refreshUsecase = new FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository(repository, bgScheduler, mainScheduler);
        refreshUsecase.addTransformer(new AddUploadVideoCardTransformer<>());
        refreshUsecase.addTransformer(new VineFilterTransformer<>());
        return refreshUsecase;
    }

    @RefreshScope
    @Provides
    public IncreaseRefCountUseCase provideIncreaseRefCountUseCase(
            NormalChannelRepository repository,
            @UI Scheduler uiScheduler
    ) {
        // The UI scheduler fills both scheduler arguments here, where the list use cases get IO
        // then UI.
        return new IncreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public DecreaseRefCountUseCase provideDecreaseRefCountUseCase(
            NormalChannelRepository repository,
            @UI Scheduler uiScheduler
    ) {
        // Wired like the increase use case: same shared repository and the UI scheduler in both
        // slots.
        return new DecreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideGenericRepositoryHelper() {
        // A new helper per component; provideNormalChannelRepository is its consumer in this
        // module.
        return new GenericCardRepositoryHelper();
    }

}
