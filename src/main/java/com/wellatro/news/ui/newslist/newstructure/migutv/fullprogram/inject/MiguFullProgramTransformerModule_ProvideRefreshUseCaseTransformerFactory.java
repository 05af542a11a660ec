/*
 * Wraps MiguFullProgramTransformerModule.provideRefreshUseCaseTransformer as a Factory for the
 * refresh transformer set. get hands the held module to provideInstance, which forwards to the
 * proxy method. The proxy method invokes the module once and null checks the result. Each get
 * therefore yields a new set holding two new transformers: the tips transformer, then the
 * invalid-card remover.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject;

import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguFullProgramTransformerModule_ProvideRefreshUseCaseTransformerFactory
        implements Factory<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>> {
    public final MiguFullProgramTransformerModule module;

    public MiguFullProgramTransformerModule_ProvideRefreshUseCaseTransformerFactory(
            MiguFullProgramTransformerModule module) {

        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>
            get() {
        // No caching at this level, so repeated calls build new transformer objects each time.
        return provideInstance(module);
    }

    public static Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>
            provideInstance(MiguFullProgramTransformerModule module) {
        return proxyProvideRefreshUseCaseTransformer(module);
    }

    public static MiguFullProgramTransformerModule_ProvideRefreshUseCaseTransformerFactory
            create(MiguFullProgramTransformerModule module) {
        return new MiguFullProgramTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
    }

    public static
    Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>
    proxyProvideRefreshUseCaseTransformer(MiguFullProgramTransformerModule instance) {
        // Raises a NullPointerException with this message if the module returns null; the module
        // body shown always returns a populated set.
        return Preconditions.checkNotNull(
                instance.provideRefreshUseCaseTransformer(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
