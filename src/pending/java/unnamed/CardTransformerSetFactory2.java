package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

/**
 * Provider that asks the module for the card transformer set on every get(), with no caching.
 */
public final class CardTransformerSetFactory2 implements Provider2<Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>>> {
    public final TransformerModule module;

    public CardTransformerSetFactory2(TransformerModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> get() {
        return provideCardTransformers(this.module);
    }

    public static CardTransformerSetFactory2 create(TransformerModule module) {
        return new CardTransformerSetFactory2(module);
    }

    public static Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> provideCardTransformers(TransformerModule module) {
        return provideCardTransformersChecked(module);
    }

    /**
     * A null set from the module fails here with the message below rather than reaching consumers.
     */
    public static Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> provideCardTransformersChecked(TransformerModule module) {
        return NullChecks.checkNotNullWithMessage(module.provideRefreshTransformers(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
