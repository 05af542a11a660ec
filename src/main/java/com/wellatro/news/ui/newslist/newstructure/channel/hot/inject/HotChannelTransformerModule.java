/*
 * Supplies the transformer sets that the hot channel's list use cases run their responses through,
 * each qualified by an annotation naming the use case it belongs to and scoped with @RefreshScope.
 * Get-list, update, read-cache and load-more reuse the common channel transformer sets unchanged.
 * Refresh is the one case the hot channel extends: it takes the common refresh set and adds tip
 * transformers for refresh errors, channel refresh success and read-history refresh success. Every
 * provider receives the same injected ChannelData and passes it straight through.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.inject;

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

import dagger.Module;
import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.Set;

@Module
public class HotChannelTransformerModule {
    /**
     * Built directly rather than injected. Every provider here delegates to this one instance with
     * the ChannelData it received, so the hot channel's sets come from the same code that builds
     * the common channel sets.
     */
    private final ChannelTransformerModule module = new ChannelTransformerModule();

    @GetListUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideGetListUseCaseTransformer(ChannelData channelData) {
        return module.provideGetListUseCaseTransformer(channelData);
    }

    @UpdateUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer(ChannelData channelData) {
        return module.provideUpdateUseCaseTransformer(channelData);
    }

    @ReadCacheUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheUseCaseTransformer(ChannelData channelData) {
        return module.provideReadCacheUseCaseTransformer(channelData);
    }

    @RefreshUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideRefreshUseCaseTransformer(ChannelData channelData) {
        // The refresh set is the common refresh set plus three tip transformers. Because add is
        // called on the set the shared module returns, that set must accept additions, and, by the
        // Set contract, a transformer equal to one already present is not added again.
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = module.provideRefreshUseCaseTransformer(channelData);
        transformers.add(new GenericRefreshExceptionTipsTransformer<>());
        // The success-tip transformer is keyed by the channel's sourceType.
        transformers.add(new ChannelRefreshSuccessTipsTransformer<>(channelData.sourceType));
        transformers.add(new ReadChannelHistoryRefreshSuccessTipsTransformer<>());
        return transformers;
    }

    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideLoadMoreUseCaseTransformer(ChannelData channelData) {
        return module.provideLoadMoreUseCaseTransformer(channelData);
    }
}
