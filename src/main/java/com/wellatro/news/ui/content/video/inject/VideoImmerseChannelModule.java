/*
 * Dagger module that builds the immersive video channel presenter from the launching Intent and
 * the view it was given. createPresenter reads the title, id and type flags from Intent extras and
 * tags a live card with a label from getActionSrc. It then passes in the refresh and load-more use
 * cases built by the other two provider methods, which share the same repository and the same IO
 * and UI schedulers. All three provisions carry RefreshScope.
 */
package com.wellatro.news.ui.content.video.inject;

import android.content.Intent;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.content.video.VideoImmerseChannelPresenter;
import com.wellatro.news.ui.content.video.VideoImmerseContract;
import com.wellatro.news.ui.content.video.data.VideoImmerseChannelListRepository;
import com.wellatro.news.ui.content.video.domain.VideoImmerseChannelRequest;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module
public class VideoImmerseChannelModule {
    public Intent intent;
    public VideoImmerseContract.View view;

    public VideoImmerseChannelModule(VideoImmerseContract.View view, Intent intent) {
        this.view = view;
        this.intent = intent;
    }

    @RefreshScope
    @Provides
    public VideoImmerseContract.Presenter createPresenter(
            RefreshUseCase<Card, VideoImmerseChannelRequest, ChannelResponse> refreshUseCase,
            LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse> loadMoreUseCase,
            IncreaseRefCountUseCase increaseRefCountUseCase,
            DecreaseRefCountUseCase decreaseRefCountUseCase,
            FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
        // Missing extras give null for the strings, 3 for disable_op and 0 for both type values.
        String videoImmerseTitle = intent.getStringExtra("immerse_title");
        String groupFromId = intent.getStringExtra("from_id");
        int disableOp = intent.getIntExtra("disable_op", 3);
        int fromType = intent.getIntExtra("immerse_from_type", 0);
        int sourceType = intent.getIntExtra("source_type", 0);

        PushMeta pushMeta = (PushMeta) intent.getSerializableExtra("push_meta");

        // A missing card extra gives null, which fails the instanceof check, so only a
        // VideoLiveCard has its actionSrc set.
        Card card = (Card) intent.getSerializableExtra("card");
        if (card instanceof VideoLiveCard) {
            ((VideoLiveCard) card).actionSrc = getActionSrc(sourceType, fromType, pushMeta);
        }
        VideoImmerseChannelPresenter presenter = new VideoImmerseChannelPresenter(view, card, fromType, refreshUseCase, loadMoreUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase, videoImmerseTitle);
        // groupFromId is passed in both of the first two positions; the last argument is a fixed
        // string.
        presenter.setChannelAndGroupInfo(groupFromId, groupFromId, disableOp, "g181");
        presenter.mSourceType = sourceType;
        presenter.mPushMeta = pushMeta;
        return presenter;
    }

    @RefreshScope
    @Provides
    public RefreshUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>
    provideRefreshUseCase(VideoImmerseChannelListRepository repository,
                          @IO Scheduler ioScheduler,
                          @UI Scheduler uiScheduler) {
        return new RefreshUseCase<>(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>
    provideLoadMoreUseCase(VideoImmerseChannelListRepository repository,
                           @IO Scheduler ioScheduler,
                           @UI Scheduler uiScheduler) {
        return new LoadMoreUseCase<>(repository, ioScheduler, uiScheduler);
    }

    /**
     * Picks a label from sourceType, then overrides it. A non-null pushMeta returns "fromPush" at
     * once; otherwise fromType 1 replaces the label with "fromDiscover". For example, sourceType 2
     * with fromType 1 and no push gives "fromDiscover", and sourceType 5 with fromType 0 gives the
     * empty string.
     */
    public final String getActionSrc(int sourceType, int fromType, PushMeta pushMeta) {
        String actionSrc = "";
        switch (sourceType) {
            case 1:
            case 2:
                actionSrc = "themeTopic";
                break;
            case 0:
                actionSrc = "immersiveVideo";
                break;
            default:
                break;
        }
        if (pushMeta != null) {
            return "fromPush";
        }
        if (1 == fromType) {
            actionSrc = "fromDiscover";
        }
        return actionSrc;
    }

    /**
     * Empty nested module with no bindings.
     */
    @dagger.Module
    public interface Declarations {

    }
}
