package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

/**
 * Provider for the transformer set, which takes nothing but the module.
 */
public final class TransformerSetFactory4 implements Provider2<Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>>> {
    public final VineTransformerModule module;

    public TransformerSetFactory4(VineTransformerModule module) {
        this.module = module;
    }

    public static TransformerSetFactory4 create(VineTransformerModule module) {
        return new TransformerSetFactory4(module);
    }

    public static Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> provideTransformers(VineTransformerModule module) {
        return provideTransformersInstance(module);
    }

    public static Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> provideTransformersInstance(VineTransformerModule module) {
        // If the module returns a null set, this fails with the message below.
        return Preconditions.checkNotNullWithMessage(module.provideTransformerSet(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> get() {
        // Each call asks the module again; nothing is cached.
        return provideTransformers(module);
    }
}
