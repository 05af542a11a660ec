package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

/**
 * Provider for the CardList transformer set. Each get() asks the module again and nothing is
 * cached. A null set from the module fails at once with the message below instead of being handed
 * on.
 */
public final class RefreshTransformerSetFactory implements Factory<Set<ObservableTransformer<CardList, CardList>>> {
    public final RefreshTransformersModule module;

    public RefreshTransformerSetFactory(RefreshTransformersModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<CardList, CardList>> get() {
        return provideTransformers(module);
    }

    public static RefreshTransformerSetFactory create(RefreshTransformersModule module) {
        return new RefreshTransformerSetFactory(module);
    }

    public static Set<ObservableTransformer<CardList, CardList>> provideTransformers(RefreshTransformersModule instance) {
        return provideTransformersNonNull(instance);
    }

    public static Set<ObservableTransformer<CardList, CardList>> provideTransformersNonNull(RefreshTransformersModule instance) {
        return NullChecks.checkNotNullWithMessage(
                instance.provideTransformers(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
