/*
 * Provides the five transformer sets used by the kuaixun channel's use cases, each marked with its
 * use-case qualifier and held once per RefreshScope. Each set starts as the one a shared
 * ChannelTransformerModule returns for the same ChannelData. The get-list, read-cache and
 * load-more sets are returned unchanged. The update and refresh sets get extra transformers added
 * in place.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject;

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
public class KuaixunChannelTransformerModule {
    /**
     * Created with this module rather than injected, so all five providers call the same
     * ChannelTransformerModule object.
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
        // The base set is extended in place, so it must accept add; an unmodifiable set would make
        // these calls throw.
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> result = module.provideUpdateUseCaseTransformer(channelData);
        result.add(new RemoveInvalidCardTransformer<UpdateResponse<Card>>());
        result.add(new ProcessCardListTransformer<UpdateResponse<Card>>());
        return result;
    }

    @ReadCacheUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheUseCaseTransformer(ChannelData channelData) {
        // Read-cache responses get no extra transformers here.
        return module.provideReadCacheUseCaseTransformer(channelData);
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideRefreshUseCaseTransformer(ChannelData channelData) {
        // Refresh gets three tip transformers on top of the base set, again added in place.
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> result = module.provideRefreshUseCaseTransformer(channelData);
        result.add(new GenericRefreshExceptionTipsTransformer<ChannelResponse>());
        // This tip transformer is given the source type taken from the same ChannelData.
        result.add(new ChannelRefreshSuccessTipsTransformer<ChannelResponse>(channelData.sourceType));
        result.add(new ReadChannelHistoryRefreshSuccessTipsTransformer<ChannelResponse>());
        return result;
    }

    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideLoadMoreUseCaseTransformer(ChannelData channelData) {
        // Load-more uses the base set as it is.
        return module.provideLoadMoreUseCaseTransformer(channelData);
    }
}
