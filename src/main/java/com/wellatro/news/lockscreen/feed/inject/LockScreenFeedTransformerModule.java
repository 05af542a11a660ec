/*
 * Provides the sets of stream transformers for the update, refresh and get-list use cases of the
 * lock-screen feed. Each provider builds a new LinkedHashSet, which keeps insertion order for
 * whoever iterates it. Only the refresh set gets an entry; the update and get-list sets are
 * returned empty.
 */
package com.wellatro.news.lockscreen.feed.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.RemoveMiguFullProgramInvalidCardTransformer;
import com.wellatro.thor.annotation.GetListUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.Module;
import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@Module
public class LockScreenFeedTransformerModule {
    @RefreshScope
    @Provides
    @UpdateUseCaseTransformers
    public Set<ObservableTransformer<UpdateResponse<Card>,
            UpdateResponse<Card>>> provideUpdateUseCaseTransformer() {
        // A fresh empty set is returned on each provision.
        Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers = new LinkedHashSet<>();
        return transformers;
    }

    @RefreshScope
    @Provides
    @RefreshUseCaseTransformers
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideRefreshUseCaseTransformer() {
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = new LinkedHashSet<>();
        // Only refresh responses get this transformer; responses fetched through the get-list set
        // do not.
        transformers.add(new RemoveMiguFullProgramInvalidCardTransformer<>());// 移除咪咕全节目无效卡片
        return transformers;
    }

    /**
     * This set has the same element type as the refresh set, so only the
     * GetListUseCaseTransformers qualifier keeps Dagger from seeing them as one binding.
     */
    @RefreshScope
    @Provides
    @GetListUseCaseTransformers
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideGetListUseCaseTransformer() {
        Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers = new LinkedHashSet<>();
        return transformers;
    }
}
