/*
 * Supplies Dagger with the set of CardListTitled stream transformers by calling
 * TransformersModule.provideTransformers on each get(). Nothing is cached here, so one shared set
 * needs a caching wrapper such as DoubleCheck. The module's result passes through
 * NullChecks.checkNotNullWithMessage before it is returned.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

public final class TransformerSetFactory2 implements Factory<Set<ObservableTransformer<CardListTitled, CardListTitled>>> {
    public final TransformersModule module;

    public TransformerSetFactory2(TransformersModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<CardListTitled, CardListTitled>> get() {
        return provideTransformers(module);
    }

    /**
     * create only stores the module; provideTransformers is not called until get().
     */
    public static TransformerSetFactory2 create(TransformersModule module) {
        return new TransformerSetFactory2(module);
    }

    public static Set<ObservableTransformer<CardListTitled, CardListTitled>> provideTransformers(TransformersModule instance) {
        return provideTransformersNonNull(instance);
    }

    public static Set<ObservableTransformer<CardListTitled, CardListTitled>> provideTransformersNonNull(TransformersModule instance) {
        return NullChecks.checkNotNullWithMessage(
                instance.provideTransformers(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
