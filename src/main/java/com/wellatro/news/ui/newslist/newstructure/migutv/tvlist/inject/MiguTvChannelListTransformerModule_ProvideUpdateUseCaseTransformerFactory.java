/*
 * Dagger factory that yields the update transformer set of UpdateResponse<Card> by calling
 * provideUpdateUseCaseTransformer on the MiguTvChannelListTransformerModule it holds. get
 * delegates to provideInstance and then to the static proxy, which can also be called directly
 * with a module.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguTvChannelListTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
    public final MiguTvChannelListTransformerModule module;

    public MiguTvChannelListTransformerModule_ProvideUpdateUseCaseTransformerFactory(MiguTvChannelListTransformerModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
        return provideInstance(module);
    }

    public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(MiguTvChannelListTransformerModule module) {
        return proxyProvideUpdateUseCaseTransformer(module);
    }

    /**
     * Each get call runs the module method again, and that method returns a new empty
     * LinkedHashSet every time.
     */
    public static MiguTvChannelListTransformerModule_ProvideUpdateUseCaseTransformerFactory create(MiguTvChannelListTransformerModule module) {
        return new MiguTvChannelListTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
    }

    /**
     * Throws a NullPointerException with the shown message if the module returns null.
     */
    public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(MiguTvChannelListTransformerModule instance) {
        return Preconditions.checkNotNull(
                instance.provideUpdateUseCaseTransformer(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
