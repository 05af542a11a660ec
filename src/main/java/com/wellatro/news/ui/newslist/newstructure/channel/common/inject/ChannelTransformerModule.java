/*
 * Supplies Dagger, within the refresh scope, with the ordered sets of stream transformers for each
 * channel list use case: get list, update, read cache, refresh and load more. Every set starts by
 * removing invalid cards and then processing the card list. The get-list, update, read-cache and
 * refresh sets then add fake cards built from the ChannelData. Refresh also inserts a
 * refresh-timestamp update before the fake-card step. Load more stops after processing. Each set
 * is a LinkedHashSet, so its iteration order is exactly the order the transformers are added
 * below.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer.AddFakeCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.UpdateRefreshTimestampTransformer;
import com.wellatro.thor.annotation.GetListUseCaseTransformers;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.ReadCacheUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.Module;
import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@Module
public class ChannelTransformerModule {
    /**
     * The qualifier annotation decides which use case receives this set. Changing it would hand
     * these transformers to a different pipeline.
     */
    @GetListUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideGetListUseCaseTransformer(ChannelData channelData) {
        // A LinkedHashSet keeps insertion order, so invalid cards are removed before list
        // processing and fake cards are added last. A HashSet would lose that order.
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<ChannelResponse>());
        transformers.add(new ProcessCardListTransformer<ChannelResponse>());
        transformers.add(new AddFakeCardTransformer<ChannelResponse>(channelData));
        return transformers;
    }

    /**
     * This is the same three-step chain as get list, typed for UpdateResponse of cards instead of
     * ChannelResponse.
     */
    @UpdateUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer(ChannelData channelData) {
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<UpdateResponse<Card>>());
        transformers.add(new ProcessCardListTransformer<UpdateResponse<Card>>());
        transformers.add(new AddFakeCardTransformer<UpdateResponse<Card>>(channelData));
        return transformers;
    }

    /**
     * This is the same three-step chain again, typed for cache reads so cached card lists are
     * cleaned and given fake cards like fresh ones.
     */
    @ReadCacheUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheUseCaseTransformer(ChannelData channelData) {
        Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<ReadCacheResponse<Card>>());
        transformers.add(new ProcessCardListTransformer<ReadCacheResponse<Card>>());
        transformers.add(new AddFakeCardTransformer<ReadCacheResponse<Card>>(channelData));
        return transformers;
    }

    @RefreshUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideRefreshUseCaseTransformer(ChannelData channelData) {
        // Only refresh updates the channel's refresh timestamp. It is placed after list processing
        // and before fake cards are added.
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<ChannelResponse>());
        transformers.add(new ProcessCardListTransformer<ChannelResponse>());
        transformers.add(provideUpdateRefreshTimestampTransformer(channelData));
        transformers.add(new AddFakeCardTransformer<ChannelResponse>(channelData));
        return transformers;
    }

    /**
     * There is no fake-card transformer and no timestamp update here, so pages appended by load
     * more only get the invalid-card removal and processing.
     */
    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideLoadMoreUseCaseTransformer(ChannelData channelData) {
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = new LinkedHashSet<>();
        transformers.add(new RemoveInvalidCardTransformer<ChannelResponse>());
        transformers.add(new ProcessCardListTransformer<ChannelResponse>());
        return transformers;
    }

    /**
     * This is a plain private helper, not a Dagger provider, so the timestamp transformer is only
     * reachable through the refresh set. It reads channelData.channel and groupFromId, so both
     * should be set by the time the refresh set is provided.
     */
    private ObservableTransformer<ChannelResponse, ChannelResponse> provideUpdateRefreshTimestampTransformer(ChannelData channelData) {
        return new UpdateRefreshTimestampTransformer<>(channelData.channel, channelData.groupFromId);
    }
}
