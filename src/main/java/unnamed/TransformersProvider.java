/*
 * Dagger factory that supplies the set of CardListTitled observable transformers. get() and the
 * static helpers both return the result of the module's provideLoadMoreTransformers(). A null set
 * is refused with an exception, because the provider is not nullable.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

public final class TransformersProvider implements Factory<Set<ObservableTransformer<CardListTitled, CardListTitled>>> {
    public final TransformersModule module;

    public TransformersProvider(TransformersModule module) {
        this.module = module;
    }

    public static TransformersProvider create(TransformersModule module) {
        return new TransformersProvider(module);
    }

    public static Set<ObservableTransformer<CardListTitled, CardListTitled>> getTransformers(TransformersModule instance) {
        return provideTransformers(instance);
    }

    public static Set<ObservableTransformer<CardListTitled, CardListTitled>> provideTransformers(TransformersModule instance) {
        // The null check throws with this message rather than passing null on to injection
        // targets.
        return NullChecks.checkNotNullWithMessage(instance.provideLoadMoreTransformers(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Set<ObservableTransformer<CardListTitled, CardListTitled>> get() {
        return getTransformers(this.module);
    }
}
