/*
 * Provides the set of CardListState transformers from the VineUiModule held by the factory and
 * rejects a null set through NullChecks. get() goes through proxyProvideTransformers, which
 * forwards to provideTransformers. Both are static, so the set can be obtained without a factory
 * instance.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

/**
 * Factory for the transformer set from VineUiModule.transformers. The module is asked again on
 * every get().
 */
public final class TransformerSetFactory9 implements Factory<Set<ObservableTransformer<CardListState, CardListState>>> {
    public final VineUiModule module;

    public TransformerSetFactory9(VineUiModule vineUiModule) {
        this.module = vineUiModule;
    }

    public static TransformerSetFactory9 create(VineUiModule vineUiModule) {
        return new TransformerSetFactory9(vineUiModule);
    }

    public static Set<ObservableTransformer<CardListState, CardListState>> proxyProvideTransformers(VineUiModule vineUiModule) {
        return provideTransformers(vineUiModule);
    }

    public static Set<ObservableTransformer<CardListState, CardListState>> provideTransformers(VineUiModule vineUiModule) {
        // The set is returned as the module gave it; no copy is made here.
        return NullChecks.checkNotNullWithMessage(vineUiModule.transformers(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Set<ObservableTransformer<CardListState, CardListState>> get() {
        return proxyProvideTransformers(this.module);
    }
}
