/*
 * Supplies the sets of RxJava transformers that each normal channel use case applies to its
 * response stream, one set per qualifier annotation. Each set comes from the common
 * ChannelTransformerModule for the given ChannelData. Only the refresh set is extended here, with
 * tip transformers for refresh errors, refresh success, read-channel history and quick news. Every
 * set is cached per refresh scope, so use cases within one refresh scope receive the same set
 * instance.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.common.inject.ChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.QuickNewsChannelRefreshSuccessTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer.NormalChannelRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ChannelRefreshSuccessTipsTransformer;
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

/**
 * Sets of use case transformers for "Normal" channel.
 */

@Module
public class NormalChannelTransformerModule {
    /**
     * A plain instance rather than an injected module; its provider methods are called directly as
     * ordinary methods, and Dagger sees only the methods of this class.
     */
    private final ChannelTransformerModule module = new ChannelTransformerModule();

    @Provides
    @RefreshScope
    @GetListUseCaseTransformers
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>>
    provideGetListUseCaseTransformer(ChannelData channelData) {
        return module.provideGetListUseCaseTransformer(channelData);
    }

    @Provides
    @RefreshScope
    @UpdateUseCaseTransformers
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>
    provideUpdateUseCaseTransformer(ChannelData channelData) {
        return module.provideUpdateUseCaseTransformer(channelData);
    }

    @Provides
    @RefreshScope
    @ReadCacheUseCaseTransformers
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>
    provideReadCacheUseCaseTransformer(ChannelData channelData) {
        return module.provideReadCacheUseCaseTransformer(channelData);
    }

    @Provides
    @RefreshScope
    @RefreshUseCaseTransformers
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>>
    provideRefreshUseCaseTransformer(ChannelData channelData) {
        // The set returned by the common module is extended in place and then returned, so it has
        // to be mutable for the adds that follow to succeed.
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers =
                module.provideRefreshUseCaseTransformer(channelData);

        // The error-tips transformer receives the whole channel, the general success-tips
        // transformer receives only channelData.sourceType, and the last two take no arguments.
        transformers.add(new NormalChannelRefreshExceptionTipsTransformer(channelData.channel));
        transformers.add(new ChannelRefreshSuccessTipsTransformer<>(channelData.sourceType));
        transformers.add(new ReadChannelHistoryRefreshSuccessTipsTransformer<>());
        transformers.add(new QuickNewsChannelRefreshSuccessTipsTransformer<>());

        return transformers;
    }

    /**
     * Load-more uses the common set unchanged, unlike refresh.
     */
    @Provides
    @RefreshScope
    @LoadMoreUseCaseTransformers
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>>
    provideLoadMoreUseCaseTransformer(ChannelData channelData) {
        return module.provideLoadMoreUseCaseTransformer(channelData);
    }

}
