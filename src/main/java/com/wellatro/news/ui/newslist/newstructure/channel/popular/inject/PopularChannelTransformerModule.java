/*
 * Supplies, for the popular (hot) channel, the five Rx transformer sets used by the get-list,
 * update, read-cache, refresh and load-more use cases, each scoped to the refresh scope. Four of
 * the sets come unchanged from a shared ChannelTransformerModule. The refresh set is that shared
 * set plus three tip transformers: a generic refresh-exception tip, a channel refresh-success tip
 * keyed by the channel's source type, and a read-channel-history refresh-success tip. Every
 * provider method takes the same ChannelData and forwards it to the shared module.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.common.inject.ChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ChannelRefreshSuccessTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.readchannelhistory.ReadChannelHistoryRefreshSuccessTipsTransformer;
import com.wellatro.thor.annotation.GetListUseCaseTransformers;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.ReadCacheUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.Set;

/**
 * 热点Channel
 */
@dagger.Module
public class PopularChannelTransformerModule {

    /**
     * One shared module per instance of this class; all five provider methods delegate to it, so
     * they all get the common channel behaviour.
     */
    private final ChannelTransformerModule module;

    public PopularChannelTransformerModule() {
        module = new ChannelTransformerModule();
    }

    @RefreshScope
    @GetListUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideGetListUseCaseTransformer(
            ChannelData channelData) {
        return module.provideGetListUseCaseTransformer(channelData);
    }

    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer(ChannelData channelData) {
        return module.provideUpdateUseCaseTransformer(channelData);
    }

    @RefreshScope
    @ReadCacheUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheUseCaseTransformer(ChannelData channelData) {
        return module.provideReadCacheUseCaseTransformer(channelData);
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideRefreshUseCaseTransformer(ChannelData channelData) {
        // The shared refresh set is extended in place here, so this method relies on the returned
        // set accepting additions.
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> curSet = module.provideRefreshUseCaseTransformer(channelData);
        curSet.add(new GenericRefreshExceptionTipsTransformer<>());
        // The success tip depends on channelData.sourceType, so the same transformer class
        // produces channel-specific tips.
        curSet.add(new ChannelRefreshSuccessTipsTransformer<>(channelData.sourceType));
        // Refresh is the only use case that gets these extra tip transformers; get-list, update,
        // read-cache and load-more use the shared sets as they are.
        curSet.add(new ReadChannelHistoryRefreshSuccessTipsTransformer<>());

        return curSet;
    }

    @RefreshScope
    @LoadMoreUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideLoadMoreUseCaseTransformer(ChannelData channelData) {
        // Load-more adds nothing on top of the shared set.
        return module.provideLoadMoreUseCaseTransformer(channelData);
    }

}
