/*
 * Gives the card-update transformer set, typed over UpdateResponse of Card, as a Factory over
 * ThemeDiscoverListTransformerModule. get passes through provideInstance and
 * proxyProvideUpdateUseCaseTransformer to the module's provideUpdateUseCaseTransformer. Each call
 * yields a newly built set of two transformers. No instance is held here beyond the module, so
 * caching is left to the graph.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ThemeDiscoverListTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
    public final ThemeDiscoverListTransformerModule module;

    public ThemeDiscoverListTransformerModule_ProvideUpdateUseCaseTransformerFactory(ThemeDiscoverListTransformerModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
        return provideInstance(module);
    }

    public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(ThemeDiscoverListTransformerModule module) {
        return proxyProvideUpdateUseCaseTransformer(module);
    }

    public static ThemeDiscoverListTransformerModule_ProvideUpdateUseCaseTransformerFactory create(ThemeDiscoverListTransformerModule module) {
        return new ThemeDiscoverListTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
    }

    public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(ThemeDiscoverListTransformerModule instance) {
        // Throws a NullPointerException with this message if the module returns null; the shown
        // module method always returns a new set.
        return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
