/*
 * Declares the RxJava transformer sets for the channel list's update, refresh and get-list use
 * cases, each bound under its own qualifier in @RefreshScope. Only the refresh set holds a
 * transformer, a GenericRefreshExceptionTipsTransformer. The update and get-list sets come back
 * empty.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;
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
public class MiguTvChannelListTransformerModule {
    @Provides
    @RefreshScope
    @UpdateUseCaseTransformers
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer() {
        // Empty, but it must still be a set rather than null, because the factory rejects a null
        // return.
        return new LinkedHashSet<>();
    }

    @Provides
    @RefreshScope
    @RefreshUseCaseTransformers
    public Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> provideRefreshUseCaseTransformer() {
        // A LinkedHashSet keeps insertion order, so transformers added here are iterated in the
        // order they were added. Each call builds a new set with a new transformer.
        Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> set = new LinkedHashSet<>();
        set.add(new GenericRefreshExceptionTipsTransformer<>());
        return set;
    }

    @Provides
    @RefreshScope
    @GetListUseCaseTransformers
    public Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> provideGetListUseCaseTransformer() {
        // Left empty on purpose of the binding: a non-null set is still required by the factory's
        // null check.
        Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> set = new LinkedHashSet<>();
        return set;
    }
}
