/*
 * Wraps MiguFullProgramTransformerModule.provideGetListUseCaseTransformer as a Factory for the
 * get-list transformer set. get passes the held module to provideInstance, which forwards to the
 * proxy method. The proxy method calls the module once and rejects a null result. The module
 * builds a new LinkedHashSet on each call, so every get returns a distinct empty set.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject;

import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguFullProgramTransformerModule_ProvideGetListUseCaseTransformerFactory
        implements Factory<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>> {
    public final MiguFullProgramTransformerModule module;

    public MiguFullProgramTransformerModule_ProvideGetListUseCaseTransformerFactory(
            MiguFullProgramTransformerModule module) {

        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>
            get() {
        // Nothing is cached here; each call re-enters the module method.
        return provideInstance(module);
    }

    public static Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>
            provideInstance(MiguFullProgramTransformerModule module) {
        return proxyProvideGetListUseCaseTransformer(module);
    }

    public static MiguFullProgramTransformerModule_ProvideGetListUseCaseTransformerFactory
            create(MiguFullProgramTransformerModule module) {
        return new MiguFullProgramTransformerModule_ProvideGetListUseCaseTransformerFactory(module);
    }

    public static
    Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>
    proxyProvideGetListUseCaseTransformer(MiguFullProgramTransformerModule instance) {
        // Throws a NullPointerException with this message if the module method returns null; the
        // module body shown always returns a set.
        return Preconditions.checkNotNull(
                instance.provideGetListUseCaseTransformer(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
