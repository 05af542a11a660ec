/*
 * Gives the load-more transformer set as a Factory over ThemeDiscoverListTransformerModule. get
 * delegates to provideInstance, which delegates to proxyProvideLoadMoreUseCaseTransformer, which
 * calls provideLoadMoreUseCaseTransformer on the module. Since that method builds a new set each
 * time, every get call returns a distinct set. The static create method and the public constructor
 * both just bind the module.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ThemeDiscoverListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>>> {
    public final ThemeDiscoverListTransformerModule module;

    public ThemeDiscoverListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(ThemeDiscoverListTransformerModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>> get() {
        return provideInstance(module);
    }

    public static Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>> provideInstance(ThemeDiscoverListTransformerModule module) {
        return proxyProvideLoadMoreUseCaseTransformer(module);
    }

    public static ThemeDiscoverListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(ThemeDiscoverListTransformerModule module) {
        return new ThemeDiscoverListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module);
    }

    public static Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>> proxyProvideLoadMoreUseCaseTransformer(ThemeDiscoverListTransformerModule instance) {
        // Throws a NullPointerException with this message when the module method returns null; the
        // shown module method never does, as it always returns a new set.
        return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
