/*
 * Supplies the transformer sets for one channel list's five use cases: get list, update, read
 * cache, refresh and load more. Each set is taken from a directly created
 * NormalChannelTransformerModule, and extra card filters are added to it. Every set gains a
 * FilterNoDtypeVideoLiveCardTransformer built with the integer list from provideNoFilterList. The
 * read-cache, refresh and load-more sets also gain a FilterOutInvalidVideoCardTransformer. Each
 * provider is refresh-scoped and keyed by its use-case qualifier, so whoever asks for a qualifier
 * receives the base transformers plus these additions.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.inject.transformer.FilterOutInvalidVideoCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer.kuaishou.FilterNoDtypeVideoLiveCardTransformer;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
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

import java.util.ArrayList;
import java.util.Set;

@Module
public class KuaiShouThemeChannelTransformerModule {
    /**
     * Created with new rather than injected, so its provider methods run as plain calls with the
     * channelData passed in here, outside any scoping the graph would apply to them.
     */
    private final NormalChannelTransformerModule module = new NormalChannelTransformerModule();

    @GetListUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideGetListUseCaseTransformer(ChannelData channelData) {
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = module.provideGetListUseCaseTransformer(channelData);
        // The list comes from a direct call, not through the graph, so each transformer built here
        // holds its own list even though provideNoFilterList is also a refresh-scoped binding.
        transformers.add(new FilterNoDtypeVideoLiveCardTransformer<>(provideNoFilterList()));
        return transformers;
    }

    @RefreshScope
    @UpdateUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer(ChannelData channelData) {
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers = module.provideUpdateUseCaseTransformer(channelData);
        transformers.add(new FilterNoDtypeVideoLiveCardTransformer<>(provideNoFilterList()));
        return transformers;
    }

    @ReadCacheUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideReadCacheUseCaseTransformer(ChannelData channelData) {
        Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> transformers = module.provideReadCacheUseCaseTransformer(channelData);
        // Unlike the get-list and update sets, read-cache results also go through the
        // invalid-video filter; the refresh and load-more sets below do the same.
        transformers.add(new FilterOutInvalidVideoCardTransformer<>());
        transformers.add(new FilterNoDtypeVideoLiveCardTransformer<>(provideNoFilterList()));
        return transformers;
    }

    @RefreshScope
    @RefreshUseCaseTransformers
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideRefreshUseCaseTransformer(ChannelData channelData) {
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = module.provideRefreshUseCaseTransformer(channelData);
        transformers.add(new FilterOutInvalidVideoCardTransformer<>());
        transformers.add(new FilterNoDtypeVideoLiveCardTransformer<>(provideNoFilterList()));
        return transformers;
    }

    @LoadMoreUseCaseTransformers
    @RefreshScope
    @Provides
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideLoadMoreUseCaseTransformer(ChannelData channelData) {
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = module.provideLoadMoreUseCaseTransformer(channelData);
        transformers.add(new FilterOutInvalidVideoCardTransformer<>());
        transformers.add(new FilterNoDtypeVideoLiveCardTransformer<>(provideNoFilterList()));
        return transformers;
    }

    @RefreshScope
    @Provides
    public ArrayList<Integer> provideNoFilterList() {
        // Holds the single value 170; the initial capacity of 2 only sizes the backing array and
        // does not change the contents.
        ArrayList<Integer> noFilterList = new ArrayList<>(2);
        noFilterList.add(170);
        return noFilterList;
    }

}
