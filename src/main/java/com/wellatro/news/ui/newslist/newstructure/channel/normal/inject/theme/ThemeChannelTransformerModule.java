/*
 * Provides the theme channel's five transformer sets by taking each set from a
 * NormalChannelTransformerModule and appending one ThemeChannelAddPushTransformer to it. The
 * wrapped module is built in the constructor rather than injected, and each provider passes it the
 * same ChannelData it received. The push transformer's flag is true only when that ChannelData and
 * its pushMeta are both non-null. A null ChannelData therefore yields false in the flag check
 * rather than failing there.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer.theme.ThemeChannelAddPushTransformer;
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
public class ThemeChannelTransformerModule {

    /**
     * A plain instance whose provider methods are called directly as ordinary methods, so Dagger
     * does not scope or cache those calls; only the results returned from this module are
     * refresh-scoped.
     */
    private NormalChannelTransformerModule module;

    public ThemeChannelTransformerModule() {
        module = new NormalChannelTransformerModule();
    }

    @GetListUseCaseTransformers
    @Provides
    @RefreshScope
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideGetListUseCaseTransformer(ChannelData data) {
        // The base set must be mutable because the next line adds to it; an unmodifiable set would
        // throw UnsupportedOperationException. Example: data with pushMeta set gives the flag
        // true, while data with pushMeta null gives false.
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = module.provideGetListUseCaseTransformer(data);
        transformers.add(new ThemeChannelAddPushTransformer<>(data != null
                && data.pushMeta != null));
        return transformers;
    }

    @UpdateUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer(ChannelData data) {
        // Same pattern for update responses: base set first, then the push transformer appended,
        // so an insertion-ordered set lists it after the base transformers.
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers = module.provideUpdateUseCaseTransformer(data);
        transformers.add(new ThemeChannelAddPushTransformer<>(data != null
                && data.pushMeta != null));
        return transformers;
    }

    @ReadCacheUseCaseTransformers
    @Provides
    @RefreshScope
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheUseCaseTransformer(ChannelData data){
        Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> transformers = module.provideReadCacheUseCaseTransformer(data);
        transformers.add(new ThemeChannelAddPushTransformer<>(data != null
                && data.pushMeta != null));
        return transformers;
    }

    @RefreshUseCaseTransformers
    @Provides
    @RefreshScope
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideRefreshUseCaseTransformer(ChannelData data) {
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = module.provideRefreshUseCaseTransformer(data);
        transformers.add(new ThemeChannelAddPushTransformer<>(data != null
                && data.pushMeta != null));
        return transformers;
    }

    @LoadMoreUseCaseTransformers
    @Provides
    @RefreshScope
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideLoadMoreUseCaseTransformer(ChannelData data) {
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = module.provideLoadMoreUseCaseTransformer(data);
        transformers.add(new ThemeChannelAddPushTransformer<>(data != null
                && data.pushMeta != null));
        return transformers;
    }



}
