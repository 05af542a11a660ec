/*
 * Provides the five transformer sets used by the list's get, update, read-cache, refresh and
 * load-more use cases, each keyed by a qualifier and cached per refresh scope. Every method asks
 * one shared ChannelTransformerModule for its base set, passing the same ChannelData. The update
 * and refresh sets get extra transformers appended to that base set, while the other three pass
 * through unchanged, so changes in the shared module reach all five sets.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.common.inject.ChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ChannelRefreshSuccessTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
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

@dagger.Module
public class BoilPointListTransformerModule {

    /**
     * A plain instance made here rather than by Dagger, so its provider methods run as ordinary
     * calls and gain scoping only from the annotations on this module.
     */
    private final ChannelTransformerModule module = new ChannelTransformerModule();

    @Provides
    @RefreshScope
    @GetListUseCaseTransformers
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideGetListUseCaseTransformer(ChannelData data) {
        return module.provideGetListUseCaseTransformer(data);
    }

    @Provides
    @RefreshScope
    @UpdateUseCaseTransformers
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer(ChannelData data) {
        // The base set is changed in place, so it must be mutable; an unmodifiable set would throw
        // UnsupportedOperationException on add.
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> set = module.provideUpdateUseCaseTransformer(data);
        // These two card transformers go into the update set alone; the read-cache set, which also
        // carries cards, does not get them.
        set.add(new RemoveInvalidCardTransformer<>());
        set.add(new ProcessCardListTransformer<>());
        return set;
    }

    @Provides
    @RefreshScope
    @ReadCacheUseCaseTransformers
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheUseCaseTransformer(ChannelData data) {
        return module.provideReadCacheUseCaseTransformer(data);
    }

    @Provides
    @RefreshScope
    @RefreshUseCaseTransformers
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideRefreshUseCaseTransformer(ChannelData data) {
        // Same in-place rule as the update set: three tip transformers are added to whatever the
        // base module put in.
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> set = module.provideRefreshUseCaseTransformer(data);
        set.add(new GenericRefreshExceptionTipsTransformer<>());
        // The only added transformer that reads the channel data, taking its sourceType when the
        // set is built.
        set.add(new ChannelRefreshSuccessTipsTransformer<>(data.sourceType));
        set.add(new ReadChannelHistoryRefreshSuccessTipsTransformer<>());
        return set;
    }

    @Provides
    @RefreshScope
    @LoadMoreUseCaseTransformers
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideLoadMoreUseCaseTransformer(ChannelData data) {
        return module.provideLoadMoreUseCaseTransformer(data);
    }
}
