/*
 * Builds the video immersion screen's presenter from the launching Intent and supplies the use
 * cases that presenter needs, for a Dagger graph to wire together. The constructor only stores the
 * View and Intent. createPresenter reads the Intent's extras and builds one of two presenters: a
 * topic presenter filled from the static VideoImmerseDataCache, or a single-card presenter built
 * around a serialized Card. Each of the other providers wraps the VideoImmerseListRepository it is
 * given in one use case, and those use cases are passed into createPresenter.
 */
package com.wellatro.news.ui.content.video.inject;

import android.content.Intent;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.content.video.VideoImmerseContract;
import com.wellatro.news.ui.content.video.VideoImmerseDataCache;
import com.wellatro.news.ui.content.video.VideoImmersePresenter;
import com.wellatro.news.ui.content.video.VideoImmerseTopicPresenter;
import com.wellatro.news.ui.content.video.data.VideoImmerseListRepository;
import com.wellatro.news.ui.content.video.domain.VideoImmerseRequest;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.Provides;

import io.reactivex.Scheduler;

import java.util.ArrayList;

@dagger.Module
public class VideoImmerseModule {

    /**
     * The View handed to whichever presenter createPresenter builds.
     */
    public final VideoImmerseContract.View view;
    /**
     * Source of every extra createPresenter reads; it is read when the presenter is provided, not
     * when the module is constructed.
     */
    public final Intent intent;

    public VideoImmerseModule(VideoImmerseContract.View view, Intent intent) {
        this.view = view;
        this.intent = intent;
    }

    /**
     * An "immerse_data_source" of 1 selects VideoImmerseTopicPresenter. Any other value, including
     * the default 0 when the extra is absent, selects VideoImmersePresenter. The injected use
     * cases go unchanged to either constructor.
     */
    @RefreshScope
    @Provides
    public VideoImmerseContract.Presenter createPresenter(RefreshUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> refreshUseCase,
                                                          LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> loadMoreUseCase,
                                                          IncreaseRefCountUseCase increaseRefCountUseCase,
                                                          DecreaseRefCountUseCase decreaseRefCountUseCase,
                                                          FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
        String immerseTitle = intent.getStringExtra("immerse_title");
        String videoId = intent.getStringExtra("from_id");
        String channelId = intent.getStringExtra("channelid");

        // TextUtils.isEmpty is true for both null and "", so a missing or empty "channelid" falls
        // back to the video id; for example, from_id "v1" with no channelid gives channelId "v1".
        channelId = TextUtils.isEmpty(channelId) ? videoId : channelId;

        // Defaults to 3 when the extra is absent and is only forwarded to setChannelAndGroupInfo.
        int disableOptions = intent.getIntExtra("disable_op", 3);

        int fromType = intent.getIntExtra("immerse_from_type", 0);
        int immerseSourceType = intent.getIntExtra("immerse_data_source", 0);
        String deeplinkPresetId = intent.getStringExtra("deeplink_preset_id");
        if (immerseSourceType == 1) {
            VideoImmerseTopicPresenter presenter = new VideoImmerseTopicPresenter(view, fromType, refreshUseCase, loadMoreUseCase, increaseRefCountUseCase,
                    decreaseRefCountUseCase, updateUseCase, immerseTitle, deeplinkPresetId);
            // Any exception from reading the cache or filling the presenter is logged and
            // swallowed, so the topic presenter is still returned, possibly without its lists.
            try {
                ArrayList<Card> coverList = VideoImmerseDataCache.getCoverList();
                ArrayList<Card> fullList = VideoImmerseDataCache.getFullList();
                // Empties the shared cache once its lists have been taken
                VideoImmerseDataCache.clear();
                // Index into the cached lists, 0 when the extra is absent.
                int position = intent.getIntExtra("immerse_play_card_position", 0);
                presenter.setChannelAndGroupInfo(channelId, videoId, disableOptions, "g181");
                presenter.setDataList(coverList, fullList, position);
            } catch (Exception e) {
                LogUtils.e("VideoImmerseModule", "VideoImmerseTopicPresenter 字段错误", e);
            }
            // Runs whether or not the try block finished, and passes videoId as both the channel
            // and the video argument, so the channelId fallback above does not reach this call.
            presenter.setChannelAndGroupInfo(videoId, videoId, disableOptions, "g181");
            return presenter;
        }

        // A missing extra gives null, which fails the instanceof check and reaches the presenter
        // constructor as null.
        Card card = (Card) intent.getSerializableExtra("card");
        if (card instanceof VideoLiveCard) {
            ((VideoLiveCard) card).actionSrc = "immersiveVideo";
        }
        VideoImmersePresenter presenter = new VideoImmersePresenter(view, card, fromType, refreshUseCase, loadMoreUseCase, increaseRefCountUseCase,
                decreaseRefCountUseCase, updateUseCase, immerseTitle, deeplinkPresetId);

        presenter.setChannelAndGroupInfo(channelId, videoId, disableOptions, "g181");
        presenter.mSourceType = intent.getIntExtra("source_type", 0);
        // A "push_meta" extra of another type throws ClassCastException here. The exception is
        // logged, and mPushMeta is left unassigned by this method.
        try {
            presenter.mPushMeta = (PushMeta) intent.getSerializableExtra("push_meta");
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        return presenter;
    }

    /**
     * Passes the IO scheduler and then the UI scheduler; both have the same type, so only their
     * order tells them apart.
     */
    @RefreshScope
    @Provides
    public RefreshUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> provideRefreshUseCase(VideoImmerseListRepository repository,
                                                                                                  @IO Scheduler io,
                                                                                                  @UI Scheduler ui) {
        return new RefreshUseCase<>(repository, io, ui);
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> provideLoadMoreUseCase(VideoImmerseListRepository repository,
                                                                                                    @IO Scheduler io,
                                                                                                    @UI Scheduler ui) {
        return new LoadMoreUseCase<>(repository, io, ui);
    }

    /**
     * Uses the same repository and the same IO-then-UI scheduler order as the refresh and
     * load-more providers.
     */
    @RefreshScope
    @Provides
    public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository provideUpdateUseCase(VideoImmerseListRepository repository,
                                                                                             @IO Scheduler io,
                                                                                             @UI Scheduler ui) {
        return new FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository(repository, io, ui);
    }

    /**
     * Takes no IO scheduler and passes the UI scheduler in both scheduler positions.
     */
    @RefreshScope
    @Provides
    public IncreaseRefCountUseCase provideIncreaseRefCountUseCase(VideoImmerseListRepository repository,
                                                                  @UI Scheduler ui) {
        return new IncreaseRefCountUseCase(repository, ui, ui);
    }

    /**
     * Like the increase provider, fills both scheduler arguments with the UI scheduler.
     */
    @RefreshScope
    @Provides
    public DecreaseRefCountUseCase provideDecreaseRefCountUseCase(VideoImmerseListRepository repository,
                                                                  @UI Scheduler ui) {
        return new DecreaseRefCountUseCase(repository, ui, ui);
    }
}
