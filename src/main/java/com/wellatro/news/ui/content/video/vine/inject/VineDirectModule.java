/*
 * Configures the vine direct screen. The constructor reads the launch Bundle and a VineDataCache
 * entry to recover cover and full card lists, the card to play, source markers and refresh data.
 * When no cached refresh data exists, it rebuilds that data from a source channel id. The provider
 * methods then create refresh, load-more, update and ref-count use cases over
 * VineDirectRepository, all scoped to @RefreshScope. They also assemble the presenter from those
 * use cases and the captured launch state.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import android.os.Bundle;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineDataCache;
import com.wellatro.news.ui.content.video.vine.VineDirectPresenter;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.util.TextUtils;

import dagger.Provides;

import io.reactivex.Scheduler;

import java.util.List;

@dagger.Module
public class VineDirectModule {
    public final VineContract.View view;
    public final List<Card> fullList;
    public final List<Card> coverList;
    /**
     * Not final, because the constructor may assign it twice: first from the cache, then from the
     * source channel id when the cache had none.
     */
    public RefreshData refreshData;
    public final String playId;
    public final int fromSource;
    public final String videoFromSource;
    /**
     * Holds an empty string when there is no Bundle; with a Bundle lacking the key,
     * Bundle.getString returns null.
     */
    public String presetId;

    public VineDirectModule(VineContract.View view, Bundle intent) {
        this.view = view;
        // The key stays -1 when there is no Bundle or the Bundle lacks the int, and the cache is
        // looked up with that value.
        int key = -1;
        if (intent != null) {
            key = intent.getInt("vine_related_data", -1);
        }
        VineDataCache.Data data = VineDataCache.getInstance().getAndClear(key);
        if (data != null) {
            coverList = data.coverList;
            fullList = data.fullList;
            refreshData = data.refreshData;
        } else {
            // Both lists are final, so they must be assigned on this branch too; refreshData, not
            // final, is simply left null here.
            coverList = null;
            fullList = null;
        }
        playId = intent != null ? intent.getString("vine_play_card_id") : null;
        fromSource = intent != null ? intent.getInt("vine_from_source", 0) : 0;
        // This key is read with a default, so a present Bundle without it yields "other" just like
        // a missing Bundle.
        videoFromSource = intent != null ? intent.getString("video_source_from", "other") : "other";
        presetId = intent != null ? intent.getString("deeplink_preset_id") : "";
        // Without cached refresh data, build it from the source channel id
        String fromId = intent != null ? intent.getString("vine_from_id") : "";
        PushMeta pushMeta = intent != null ? (PushMeta) intent.getSerializable("push_meta") : null;
        // The rebuild only happens when the cache supplied no refresh data and a non-empty source
        // id exists; otherwise refreshData may stay null and reach the presenter as null.
        if (refreshData == null && !TextUtils.isEmpty(fromId)) {
            Channel channel = GroupDataManager.getInstance().getUserChannel(fromId);
            // For example, with fromId "abc" and no matching user channel, a new Channel gets both
            // id and fromId set to "abc".
            if (channel == null) {
                channel = new Channel();
                channel.fromId = fromId;
                channel.id = fromId;
            }
            // The push metadata, which may be null, is carried into the rebuilt refresh data
            // alongside the channel.
            refreshData = RefreshData.fromChannelData(ChannelData.newBuilder().channel(channel).pushMeta(pushMeta).build());
        }
    }

    /**
     * Scoped, so one presenter is shared within a single VineDirectComponent instance.
     */
    @RefreshScope
    @Provides
    public VineContract.Presenter createPresenter(RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> refreshUseCase,
                                                  LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>> loadMoreUseCase,
                                                  IncreaseRefCountUseCase increaseRefCountUseCase,
                                                  DecreaseRefCountUseCase decreaseRefCountUseCase,
                                                  FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository fetchUpdatedListUseCaseWrapperForUpdatableCardListRepository) {
        // With no view, the empty presenter is returned and the injected use cases go unused.
        if (view == null) {
            return VineEmptyPresenter.getInstance();
        }
        // Arguments are positional and several share types, such as the Strings playId,
        // videoFromSource and presetId, so their order must match VineDirectPresenter's
        // constructor exactly.
        return new VineDirectPresenter(
                view,
                refreshData,
                coverList,
                fullList,
                playId,
                refreshUseCase, loadMoreUseCase, fromSource, videoFromSource, increaseRefCountUseCase, decreaseRefCountUseCase, fetchUpdatedListUseCaseWrapperForUpdatableCardListRepository, presetId);
    }

    @RefreshScope
    @Provides
    public RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> provideRefreshUseCase(VineDirectRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new RefreshUseCase<>(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>> provideLoadMoreUseCase(VineDirectRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new LoadMoreUseCase<>(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository provideUpdateUseCase(VineDirectRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public IncreaseRefCountUseCase provideIncreaseRefCountUseCase(VineDirectRepository repository, @UI Scheduler uiScheduler) {
        // The UI scheduler fills both scheduler parameters, unlike the refresh, load-more and
        // update use cases, which receive the IO scheduler first.
        return new IncreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public DecreaseRefCountUseCase provideDecreaseRefCountUseCase(VineDirectRepository repository, @UI Scheduler uiScheduler) {
        // Mirrors the increase provider: the same repository, with the UI scheduler passed for
        // both scheduler parameters.
        return new DecreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }
}
