/*
 * Gives the refresh transformer set as a Factory over ThemeDiscoverListTransformerModule. A call
 * runs get, then provideInstance, then proxyProvideRefreshUseCaseTransformer, then the module's
 * provideRefreshUseCaseTransformer. Each get therefore yields a newly built set of three
 * transformers with the refresh exception-tips step added last. Nothing is cached in this class,
 * so any reuse across calls depends on how the graph wraps the factory.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ThemeDiscoverListTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>>> {
    public final ThemeDiscoverListTransformerModule module;

    public ThemeDiscoverListTransformerModule_ProvideRefreshUseCaseTransformerFactory(ThemeDiscoverListTransformerModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>> get() {
        return provideInstance(module);
    }

    public static Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>> provideInstance(ThemeDiscoverListTransformerModule module) {
        return proxyProvideRefreshUseCaseTransformer(module);
    }

    public static ThemeDiscoverListTransformerModule_ProvideRefreshUseCaseTransformerFactory create(ThemeDiscoverListTransformerModule module) {
        return new ThemeDiscoverListTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
    }

    public static Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>> proxyProvideRefreshUseCaseTransformer(ThemeDiscoverListTransformerModule instance) {
        // A null set from the module becomes a NullPointerException with this message; the shown
        // module method always returns a new, non-null set.
        return Preconditions.checkNotNull(instance.provideRefreshUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
