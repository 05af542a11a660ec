/*
 * Dagger factory that yields the refresh transformer set by calling
 * provideRefreshUseCaseTransformer on the MiguTvChannelListTransformerModule it holds. get
 * delegates to provideInstance, which delegates to the static proxy, so code without a factory
 * instance can call the static methods directly with a module.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguTvChannelListTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>> {
    public final MiguTvChannelListTransformerModule module;

    public MiguTvChannelListTransformerModule_ProvideRefreshUseCaseTransformerFactory(MiguTvChannelListTransformerModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> get() {
        return provideInstance(module);
    }

    public static Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> provideInstance(MiguTvChannelListTransformerModule module) {
        return proxyProvideRefreshUseCaseTransformer(module);
    }

    /**
     * Each get call runs the module method again, so each call returns a new set holding a new
     * GenericRefreshExceptionTipsTransformer.
     */
    public static MiguTvChannelListTransformerModule_ProvideRefreshUseCaseTransformerFactory create(MiguTvChannelListTransformerModule module) {
        return new MiguTvChannelListTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
    }

    /**
     * Throws a NullPointerException with the shown message if the module returns null, so the
     * module must return at least an empty set.
     */
    public static Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> proxyProvideRefreshUseCaseTransformer(MiguTvChannelListTransformerModule instance) {
        return Preconditions.checkNotNull(
                instance.provideRefreshUseCaseTransformer(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
