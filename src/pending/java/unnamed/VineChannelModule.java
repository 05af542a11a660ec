/*
 * Turns a vine video bundle into refresh data and then provides the presenter and the use cases it
 * depends on. The constructor resolves every field once, either from a related-video cache entry
 * or from the bundle's channel and group ids. provideChannelRepository builds the channel
 * repository from that refresh data. The loader providers each wrap that repository with
 * schedulers and the same two card transformers. providePresenter combines those loaders with the
 * constructor's fields into a VineChannelPresenter, or falls back to the shared empty presenter.
 */
package unnamed;

import android.os.Bundle;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineChannelPresenter;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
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
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;

import java.util.List;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

@dagger.Module
public class VineChannelModule {
    /**
     * May be null. providePresenter checks it before building a real presenter.
     */
    public final VineContract.View view;
    public final String playCardId;
    public final String docId;
    public final RefreshData refreshData;
    /**
     * Defaults to 0 when the bundle or its "vine_from_source" key is missing.
     */
    public final int fromSource;
    /**
     * Defaults to "other" when the bundle or its "video_source_from" key is missing.
     */
    public final String videoSource;
    public final List<Card> relatedCards;
    public final List<Card> recommendCards;

    /**
     * A null bundle leaves refreshData null, which makes providePresenter fall back to the empty
     * presenter.
     */
    public VineChannelModule(VineContract.View view, Bundle newsBundle) {
        this.view = view;
        String channelId;
        List<Card> cards = null;
        List<Card> recommendCards = null;
        RefreshData tempRefreshData = null;
        if (newsBundle != null) {
            // Read before the refresh data is chosen, because the no-cache branch puts docId into
            // the ChannelData it builds.
            docId = newsBundle.getString("vine_action_docid", "");
            // May be null when the key is missing, while the no-bundle branch uses "".
            playCardId = newsBundle.getString("vine_play_card_id");
            // A missing key looks up -1 in the related-video cache.
            int code = newsBundle.getInt("vine_related_data", -1);
            // Any int code is accepted. A null entry leaves the refresh data and both card lists
            // null, so the bundle's channel ids are used instead.
            RelatedVideoCache.RelatedVideoCacheEntry cacheEntry = RelatedVideoCache.getInstance().get(code);
            if (cacheEntry != null) {
                tempRefreshData = cacheEntry.refreshData;
                cards = cacheEntry.relatedCards;
                recommendCards = cacheEntry.recommendCards;
            }
            // Cached refresh data takes precedence; the bundle's channel and group ids are read
            // only without it.
            if (tempRefreshData != null) {
                refreshData = tempRefreshData;
            } else {
                channelId = newsBundle.getString("vine_from_id");
                // The group id is read only on this branch. With cached refresh data it plays no
                // part.
                String groupFromId = newsBundle.getString("vine_group_from_id", "");
                // An empty channel id falls back to the short-video group id.
                if (CharSequenceUtils.isEmpty(channelId)) {
                    // Example: no "vine_from_id" and group "g" gives a ChannelData for the
                    // short-video channel with group "g" and the bundle's docId.
                    channelId = Group.FROMID_SHORTVIDEO;
                }
                // The channel is looked up by fromId, not by id, which is why the placeholder
                // below sets both fields.
                Channel channel = ChannelManager.getInstance().getChannelByFromId(channelId);
                // An unknown channel gets a placeholder whose fromId and id are both the raw
                // channel id.
                if (channel == null) {
                    channel = new Channel();
                    channel.fromId = channelId;
                    channel.id = channelId;
                }
                ChannelData channelData = ChannelData.newBuilder()
                        .channel(channel).groupFromId(groupFromId).docId(docId).build();
                // On this branch refreshData is never null, so providePresenter builds a real
                // presenter whenever the view is non-null.
                refreshData = RefreshData.fromChannelData(channelData);
            }
            // Read on both the cached and the uncached branch, so a cache hit still takes its
            // source values from the bundle.
            fromSource = newsBundle.getInt("vine_from_source", 0);
            videoSource = newsBundle.getString("video_source_from", "other");
        } else {
            // With no bundle every field gets its default. A null refreshData is what later
            // selects the empty presenter and the empty ChannelData.
            refreshData = null;
            docId = "";
            playCardId = "";
            fromSource = 0;
            videoSource = "other";
        }
        // Both lists stay null unless a cache entry supplied them.
        this.relatedCards = cards;
        this.recommendCards = recommendCards;
    }

    @RefreshScope
    @Provides
    public VineContract.Presenter providePresenter(
            RepositoryUseCase2<Card, NormalChannelRequest, ChannelResponse> loader,
            LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> loadMoreUseCase,
            CachedUseCase<Card> flowLoader,
            IncreaseRefCountUseCase refreshUseCase,
            DecreaseRefCountUseCase loadUseCase,
            CardListUseCase detailLoader) {
        // Needs both a view and refresh data; otherwise the shared empty presenter is returned.
        if (view != null && refreshData != null) {
            // The refresh-count use cases fill the refreshUseCase and loadUseCase slots, and the
            // cached related and recommended lists are passed as the last two arguments, possibly
            // null.
            return new VineChannelPresenter(view, playCardId, refreshData, loader, loadMoreUseCase, flowLoader, fromSource, videoSource, refreshUseCase, loadUseCase, detailLoader, relatedCards, recommendCards);
        } else {
            // The empty presenter is a shared instance from getInstance, not a new object per
            // call.
            return VineEmptyPresenter.getInstance();
        }
    }

    @RefreshScope
    @Provides
    public DecreaseRefCountUseCase provideLoadUseCase(NormalChannelRepository repository, @UI Scheduler uiScheduler) {
        // The UI scheduler fills both scheduler parameters, unlike the loaders below, which take
        // IO then UI.
        return new DecreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideRepositoryHelper() {
        // A new helper per provision. It is handed to the repository factory together with the
        // three data sources.
        return new GenericCardRepositoryHelper();
    }

    @RefreshScope
    @Provides
    public IncreaseRefCountUseCase provideRefreshUseCase(NormalChannelRepository repository, @UI Scheduler uiScheduler) {
        // Like the decrease use case, it takes the UI scheduler for both scheduler parameters.
        return new IncreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> provideListLoader(NormalChannelRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        // The IO scheduler is passed first and the UI scheduler second, matching the constructor
        // order that the cached, card and detail loaders also use.
        LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> loadMoreUseCase = new LoadMoreUseCase<>(repository, ioScheduler, uiScheduler);
        // All four loaders add the same two transformers in the same order. Keep them in step when
        // changing one.
        loadMoreUseCase.addTransformer(new AddUploadVideoCardTransformer<>());
        // CardTypeFilter3 is added after the upload-video transformer, and the order is the same
        // in all four loaders.
        loadMoreUseCase.addTransformer(new CardTypeFilter3<>());
        return loadMoreUseCase;
    }

    @RefreshScope
    @Provides
    public NormalChannelRepository provideChannelRepository(NormalChannelRepositoryFactory factory, NormalChannelLocalDataSource local, NormalChannelRemoteDataSource remote, NormalChannelOfflineDataSource offline, GenericCardRepositoryHelper helper) {
        // Without refresh data an empty ChannelData is used, so the repository can still be built.
        ChannelData channelData = refreshData != null ? ChannelData.newBuilder(refreshData).build() : ChannelData.newBuilder().build();
        // The factory combines the local, remote and offline sources with the helper around the
        // resolved channel data.
        return factory.create(channelData, local, remote, offline, helper);
    }

    @RefreshScope
    @Provides
    public CachedUseCase<Card> provideFlowLoader(NormalChannelRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        // The cached loader serves the presenter's flowLoader slot and wraps the same repository
        // as the other loaders.
        CachedUseCase<Card> cachedUseCase = new CachedUseCase<>(repository, ioScheduler, uiScheduler);
        cachedUseCase.addTransformer(new AddUploadVideoCardTransformer<>());
        cachedUseCase.addTransformer(new CardTypeFilter3<>());
        return cachedUseCase;
    }

    @RefreshScope
    @Provides
    public RepositoryUseCase2<Card, NormalChannelRequest, ChannelResponse> provideCardLoader(NormalChannelRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        // The presenter receives this loader as its first use case argument, ahead of the
        // load-more use case.
        RepositoryUseCase2<Card, NormalChannelRequest, ChannelResponse> loader = new RepositoryUseCase2<>(repository, ioScheduler, uiScheduler);
        loader.addTransformer(new AddUploadVideoCardTransformer<>());
        loader.addTransformer(new CardTypeFilter3<>());
        return loader;
    }

    @RefreshScope
    @Provides
    public CardListUseCase provideDetailLoader(NormalChannelRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        // The detail loader is the presenter's last use case argument and wraps the same
        // repository with the same transformers.
        CardListUseCase detailLoader = new CardListUseCase(repository, ioScheduler, uiScheduler);
        detailLoader.addTransformer(new AddUploadVideoCardTransformer<>());
        detailLoader.addTransformer(new CardTypeFilter3<>());
        return detailLoader;
    }

}
