/*
 * Supplies the set of update-response transformers from MiguFullProgramTransformerModule to the
 * dependency graph. get, provideInstance and the proxy method each hand off to the next, so every
 * request ends at the module's provideUpdateUseCaseTransformer.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguFullProgramTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
    /**
     * The module is queried again on every get call, because nothing here keeps the returned set.
     */
    public final MiguFullProgramTransformerModule module;

    public MiguFullProgramTransformerModule_ProvideUpdateUseCaseTransformerFactory(MiguFullProgramTransformerModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
        return provideInstance(this.module);
    }

    public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(MiguFullProgramTransformerModule module) {
        return proxyProvideUpdateUseCaseTransformer(module);
    }

    public static MiguFullProgramTransformerModule_ProvideUpdateUseCaseTransformerFactory create(MiguFullProgramTransformerModule module) {
        return new MiguFullProgramTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
    }

    public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(MiguFullProgramTransformerModule instance) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module returns null, so a null set never reaches the code that asked for it.
        return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
