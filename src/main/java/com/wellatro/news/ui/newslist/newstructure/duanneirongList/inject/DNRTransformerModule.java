/*
 * Provides the update, read-cache, refresh and load-more transformer sets for the DNR list. Each
 * set is marked by its qualifier annotation and kept once per refresh scope. The update and
 * read-cache sets come unchanged from an embedded ChannelTransformerModule. The refresh and
 * load-more sets take that module's sets and add an AddDNRFirstCardTransform, so those responses
 * carry the bridget card at the front of their item list.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.common.inject.ChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.transformer.AddDNRFirstCardTransform;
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
public class DNRTransformerModule {

    /**
     * One channel module per DNRTransformerModule instance, shared by all four provider methods.
     */
    public final ChannelTransformerModule module = new ChannelTransformerModule();

    @RefreshScope
    @Provides
    @UpdateUseCaseTransformers
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer(ChannelData channelData) {
        // No DNR-specific transformer is added for updates.
        return module.provideUpdateUseCaseTransformer(channelData);
    }

    @ReadCacheUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheUseCaseTransformer(ChannelData channelData) {
        return module.provideReadCacheUseCaseTransformer(channelData);
    }

    @Provides
    @RefreshScope
    @RefreshUseCaseTransformers
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideRefreshUseCaseTransformer(ChannelData channelData) {
        // The set returned by the channel module is changed in place, so it must accept additions;
        // an immutable set would throw UnsupportedOperationException.
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformerSet = module.provideRefreshUseCaseTransformer(channelData);
        // The type argument is ChannelResponse so the transform matches this set's element type.
        transformerSet.add(new AddDNRFirstCardTransform<ChannelResponse>());
        return transformerSet;
    }

    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideLoadMoreUseCaseTransformer(ChannelData channelData) {
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformerSet = module.provideLoadMoreUseCaseTransformer(channelData);
        // Same in-place addition as for refresh, so load-more pages also get the card at the
        // front.
        transformerSet.add(new AddDNRFirstCardTransform<ChannelResponse>());
        return transformerSet;
    }
}
