/*
 * Supplies the Dagger bindings for the stock channel's five transformer sets, one per use-case
 * qualifier (get list, update, read cache, refresh, load more). Get list, update and read cache
 * are bound to empty sets, so this module registers no transformer for them. Refresh and load more
 * each get an exception-tips transformer followed by a success-tips transformer built from the
 * channel's source type. Every binding is refresh-scoped, so one set is shared within a refresh
 * scope.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ChannelRefreshSuccessTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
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

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Transformers config for Stock Channel
 */
@dagger.Module
public class StockChannelTransformerModule {
    @GetListUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideGetListUseCaseTransformer() {
        // Returns a new, mutable LinkedHashSet on each call, so no transformer is registered for
        // get-list responses.
        return new LinkedHashSet<>();
    }

    @UpdateUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer() {
        return new LinkedHashSet<>();
    }

    @ReadCacheUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheUseCaseTransformer(){
        return new LinkedHashSet<>();
    }

    @RefreshUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideRefreshUseCaseTransformer(ChannelData data) {
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = new LinkedHashSet<>();
        transformers.add(new GenericRefreshExceptionTipsTransformer<ChannelResponse>());
        transformers.add(new ChannelRefreshSuccessTipsTransformer<ChannelResponse>(data.sourceType));
        return transformers;
    }

    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideLoadMoreUseCaseTransformer(ChannelData data) {
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = new LinkedHashSet<>();
        transformers.add(new GenericRefreshExceptionTipsTransformer<ChannelResponse>());
        transformers.add(new ChannelRefreshSuccessTipsTransformer<ChannelResponse>(data.sourceType));
        return transformers;
    }
}
