/*
 * Supplies the RxJava transformer sets that Dagger injects into the Insight channel's get-list,
 * update, read-cache, refresh and load-more use cases, with one provider method per use case, each
 * taking the current ChannelData. Update, read-cache and load-more reuse the shared channel module
 * unchanged. Get-list is built here from scratch, and refresh extends the shared set with tip
 * transformers. Every provider builds a new set per call and is bound to refresh scope by its
 * annotation.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.transformer.InsightRemoveInvalidCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.common.inject.ChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.QuickNewsChannelRefreshSuccessTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer.AddFakeCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer.NormalChannelRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ChannelRefreshSuccessTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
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

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 洞见频道相关的transformers
 */
@dagger.Module
public class InsightChannelTransformerModule {

    /**
     * Created directly rather than injected; its provider methods are called as plain methods to
     * borrow the shared channel transformer sets.
     */
    private final ChannelTransformerModule channelModule = new ChannelTransformerModule();

    public InsightChannelTransformerModule() {

    }

    @GetListUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideGetListUseCaseTransformer(ChannelData channelData) {
        // LinkedHashSet keeps insertion order, so iteration yields invalid-card removal, then card
        // list processing, then fake card addition; changing the order of the adds changes that
        // sequence.
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = new LinkedHashSet<>();
        transformers.add(new InsightRemoveInvalidCardTransformer<>());
        transformers.add(new ProcessCardListTransformer<>());
        // Only this transformer receives channelData; the other two are built without channel
        // context.
        transformers.add(new AddFakeCardTransformer<>(channelData));
        return transformers;
    }

    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer(ChannelData channelData) {
        return channelModule.provideUpdateUseCaseTransformer(channelData);
    }

    @ReadCacheUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheUseCaseTransformer(ChannelData channelData) {
        return channelModule.provideReadCacheUseCaseTransformer(channelData);
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideRefreshUseCaseTransformer(ChannelData channelData) {
        // The shared set is modified in place, so it must accept additions; the four tip
        // transformers follow the shared entries in iteration only if that set keeps insertion
        // order.
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = channelModule.provideRefreshUseCaseTransformer(channelData);
        // The exception tips transformer takes the channel, while the success tips transformer
        // takes the source type.
        transformers.add(new NormalChannelRefreshExceptionTipsTransformer(channelData.channel));
        transformers.add(new ChannelRefreshSuccessTipsTransformer<>(channelData.sourceType));
        transformers.add(new ReadChannelHistoryRefreshSuccessTipsTransformer<>());
        transformers.add(new QuickNewsChannelRefreshSuccessTipsTransformer<>());
        return transformers;
    }

    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideLoadMoreUseCaseTransformer(ChannelData channelData) {
        return channelModule.provideLoadMoreUseCaseTransformer(channelData);
    }

}
