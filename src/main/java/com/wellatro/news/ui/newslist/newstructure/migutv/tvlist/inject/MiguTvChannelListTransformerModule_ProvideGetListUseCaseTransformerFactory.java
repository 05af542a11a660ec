/*
 * Dagger factory that yields the get-list transformer set by calling
 * provideGetListUseCaseTransformer on the MiguTvChannelListTransformerModule it holds. get
 * delegates to provideInstance, which delegates to the static proxy, so code without a factory
 * instance can call the static methods directly with a module.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguTvChannelListTransformerModule_ProvideGetListUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>> {
    public final MiguTvChannelListTransformerModule module;

    public MiguTvChannelListTransformerModule_ProvideGetListUseCaseTransformerFactory(MiguTvChannelListTransformerModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> get() {
        return provideInstance(module);
    }

    public static Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> provideInstance(MiguTvChannelListTransformerModule module) {
        return proxyProvideGetListUseCaseTransformer(module);
    }

    /**
     * Each get call runs the module method again, and that method builds a new LinkedHashSet every
     * time.
     */
    public static MiguTvChannelListTransformerModule_ProvideGetListUseCaseTransformerFactory create(MiguTvChannelListTransformerModule module) {
        return new MiguTvChannelListTransformerModule_ProvideGetListUseCaseTransformerFactory(module);
    }

    /**
     * Throws a NullPointerException with the shown message if the module returns null, so the
     * module must return at least an empty set.
     */
    public static Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>> proxyProvideGetListUseCaseTransformer(MiguTvChannelListTransformerModule instance) {
        return Preconditions.checkNotNull(
                instance.provideGetListUseCaseTransformer(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
