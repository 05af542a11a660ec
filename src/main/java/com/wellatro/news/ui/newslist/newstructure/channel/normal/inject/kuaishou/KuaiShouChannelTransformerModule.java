/*
 * Extends the normal channel's transformer sets with steps for this channel. Each refresh-scoped
 * @Provides method asks a private NormalChannelTransformerModule for its set for the same use
 * case, appends transformers and returns that same set object. Get-list and update add only the
 * upload-video card transformer. Read-cache, refresh and load-more add the invalid-card filter
 * first and then the upload-video card transformer. Every method relies on the base set accepting
 * add.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer.kuaishou.AddUploadVideoCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer.kuaishou.FilterInvalidCardForKuaishouChannelTransformer;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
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
public class KuaiShouChannelTransformerModule {
    /**
     * A plain instance, used only for its set-building methods; they are called directly here
     * rather than through injection.
     */
    private final NormalChannelTransformerModule module = new NormalChannelTransformerModule();

    @Provides
    @RefreshScope
    @GetListUseCaseTransformers
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideGetListUseCaseTransformer(ChannelData channelData) {
        // add mutates the set the base module returned, so that set must be mutable or this
        // throws.
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = module.provideGetListUseCaseTransformer(channelData);
        transformers.add(new AddUploadVideoCardTransformer<>());
        return transformers;
    }

    /**
     * The qualifier annotation decides which use case receives this set; the refresh scope keeps
     * one set per scope.
     */
    @Provides
    @RefreshScope
    @UpdateUseCaseTransformers
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer(ChannelData channelData) {
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers = module.provideUpdateUseCaseTransformer(channelData);
        transformers.add(new AddUploadVideoCardTransformer<>());
        return transformers;
    }

    @Provides
    @RefreshScope
    @ReadCacheUseCaseTransformers
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheUseCaseTransformer(ChannelData channelData) {
        Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> transformers = module.provideReadCacheUseCaseTransformer(channelData);
        // The filter is added before the upload-video card transformer. Whether that order holds
        // when the set is iterated depends on the Set implementation the base module returns.
        transformers.add(new FilterInvalidCardForKuaishouChannelTransformer<>());
        transformers.add(new AddUploadVideoCardTransformer<>());
        return transformers;
    }

    @Provides
    @RefreshScope
    @RefreshUseCaseTransformers
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideRefreshUseCaseTransformer(ChannelData channelData) {
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = module.provideRefreshUseCaseTransformer(channelData);
        transformers.add(new FilterInvalidCardForKuaishouChannelTransformer<>());
        transformers.add(new AddUploadVideoCardTransformer<>());
        return transformers;
    }

    @Provides
    @RefreshScope
    @LoadMoreUseCaseTransformers
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideLoadMoreUseCaseTransformer(ChannelData channelData) {
        // Same additions as refresh, so loaded-more pages pass through the same extra filtering as
        // a refreshed first page.
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = module.provideLoadMoreUseCaseTransformer(channelData);
        transformers.add(new FilterInvalidCardForKuaishouChannelTransformer<>());
        transformers.add(new AddUploadVideoCardTransformer<>());
        return transformers;
    }
}
