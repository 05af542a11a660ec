/*
 * Dagger module for a vine topic screen that works out from the launch bundle which card list to
 * play, then builds the topic presenter with the use cases it needs. The list comes as
 * RefreshData, taken either from RelatedVideoCache or from a channel built around the bundle's
 * source id. Without either, the presenter falls back to VineEmptyPresenter. Every use case here
 * shares the one injected CardRepository.
 */
package unnamed;

import android.os.Bundle;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.VineTopicPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

@dagger.Module
public class VineTopicModule {

    public final VineContract.View view;
    /**
     * Stays null when neither the related-video cache nor a source id supplies data, and that
     * selects the empty presenter.
     */
    public RefreshData refreshData;
    public String playCardId;
    public int fromSource;

    public VineTopicModule(VineContract.View view, Bundle bundle) {
        this.view = view;
        // Only ids above 0 are looked up, so both the -1 default and 0 skip the cache. An id with
        // no cache entry also leaves refreshData null.
        int relatedCacheId = bundle != null ? bundle.getInt("vine_related_data", -1) : -1;
        if (relatedCacheId > 0) {
            RelatedVideoCache.RelatedVideoCacheEntry relatedVideoCacheEntry = RelatedVideoCache.getInstance().getEntry(relatedCacheId);
            if (relatedVideoCacheEntry != null) {
                this.refreshData = relatedVideoCacheEntry.refreshData;
            }
        }
        this.fromSource = bundle != null ? bundle.getInt("vine_from_source", 0) : 0;
        PushMeta pushMeta = null;
        String fromId = bundle != null ? bundle.getString("vine_from_id") : "";
        this.playCardId = bundle != null ? bundle.getString("vine_play_card_id") : "";
        if (bundle != null) {
            pushMeta = (PushMeta) bundle.getSerializable("push_meta");
        }
        // Cached RefreshData takes priority. The channel path runs only when the cache gave
        // nothing and fromId is not empty.
        if (this.refreshData == null && !CharSequenceUtils.isEmpty(fromId)) {
            // Both the channel's fromId and its id are set to the bundle's source id, and any
            // push_meta from the bundle is carried in the ChannelData.
            Channel channel = new Channel();
            channel.fromId = fromId;
            channel.id = fromId;
            ChannelData channelData = ChannelData.newBuilder()
                    .channel(channel)
                    .groupFromId("g181")
                    .pushMeta(pushMeta)
                    .build();
            this.refreshData = RefreshData.fromChannelData(channelData);
        }
    }

    @RefreshScope
    @Provides
    public VineContract.Presenter provideTopicPresenter(
            RepositoryUseCase<Card, CardListRequest, CardListLoader2> mainPresenter,
            LoadMoreUseCase<Card, CardListRequest, CardListLoader2> cardRefreshPresenter,
            IncreaseRefCountUseCase topicRepoHelper,
            DecreaseRefCountUseCase relatedCardHelper,
            CardListUseCase helperPresenter) {
        // A missing view or missing RefreshData gives the shared empty presenter, and the use
        // cases passed in are then not consumed.
        if (view == null || refreshData == null) {
            return VineEmptyPresenter.getInstance();
        }
        return new VineTopicPresenter(view, refreshData, playCardId, mainPresenter, cardRefreshPresenter, fromSource, topicRepoHelper, relatedCardHelper, helperPresenter);
    }

    @RefreshScope
    @Provides
    public CardListUseCase provideHelperPresenter(
            CardRepository cardRepository,
            @IO Scheduler ioScheduler,
            @UI Scheduler uiScheduler) {
        return new CardListUseCase(cardRepository, ioScheduler, uiScheduler);
    }

    /**
     * The main refresh and load-more use cases are built over the same CardRepository and
     * schedulers, but each is its own scoped instance.
     */
    @RefreshScope
    @Provides
    public RepositoryUseCase<Card, CardListRequest, CardListLoader2> provideMainRefreshPresenter(
            CardRepository cardRepository,
            @IO Scheduler ioScheduler,
            @UI Scheduler uiScheduler) {
        return new RepositoryUseCase<Card, CardListRequest, CardListLoader2>(cardRepository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<Card, CardListRequest, CardListLoader2> provideCardRefreshPresenter(
            CardRepository cardRepository,
            @IO Scheduler ioScheduler,
            @UI Scheduler uiScheduler) {
        return new LoadMoreUseCase<>(cardRepository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public IncreaseRefCountUseCase provideTopicRepository(CardRepository cardRepository, @UI Scheduler uiScheduler) {
        // The UI scheduler fills both scheduler slots; no IO scheduler is injected here.
        return new IncreaseRefCountUseCase(cardRepository, uiScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideCardRepositoryHelper() {
        return new GenericCardRepositoryHelper();
    }

    @RefreshScope
    @Provides
    public DecreaseRefCountUseCase provideRelatedCardHelper(CardRepository cardRepository, @UI Scheduler uiScheduler) {
        // Like the increase use case, this one gets the UI scheduler in both slots.
        return new DecreaseRefCountUseCase(cardRepository, uiScheduler, uiScheduler);
    }
}
