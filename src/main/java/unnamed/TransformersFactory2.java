/*
 * Dagger factory that yields the set of CardListState transformers from
 * UseCaseTransformersModule.provideLoadMoreTransformers. get delegates to the static
 * provideInstance, which delegates to provideTransformers. The module is therefore asked again on
 * each get, and this class caches nothing.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

public final class TransformersFactory2 implements Factory<Set<ObservableTransformer<CardListState, CardListState>>> {
    /**
     * Fixed at construction and reused by every get call.
     */
    public final UseCaseTransformersModule module;

    public TransformersFactory2(UseCaseTransformersModule loadMoreTransformerModule2) {
        this.module = loadMoreTransformerModule2;
    }

    public static TransformersFactory2 create(UseCaseTransformersModule loadMoreTransformerModule2) {
        return new TransformersFactory2(loadMoreTransformerModule2);
    }

    public static Set<ObservableTransformer<CardListState, CardListState>> provideInstance(UseCaseTransformersModule loadMoreTransformerModule2) {
        return provideTransformers(loadMoreTransformerModule2);
    }

    public static Set<ObservableTransformer<CardListState, CardListState>> provideTransformers(UseCaseTransformersModule loadMoreTransformerModule2) {
        // The set passes through NullChecks.checkNotNullWithMessage before it is returned.
        return NullChecks.checkNotNullWithMessage(loadMoreTransformerModule2.provideLoadMoreTransformers(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Set<ObservableTransformer<CardListState, CardListState>> get() {
        return provideInstance(this.module);
    }
}
