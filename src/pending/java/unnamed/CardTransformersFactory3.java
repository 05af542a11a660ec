package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

/**
 * Supplies the card-list transformer set from CardTransformersModule. Nothing is cached, so each
 * get() asks the module again.
 */
public final class CardTransformersFactory3 implements Provider2<Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>>> {
    public final CardTransformersModule module;

    public CardTransformersFactory3(CardTransformersModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> get() {
        return provideInstance(module);
    }

    public static CardTransformersFactory3 create(CardTransformersModule module) {
        return new CardTransformersFactory3(module);
    }

    public static Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> provideInstance(CardTransformersModule module) {
        return provideFromModule(module);
    }

    public static Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> provideFromModule(CardTransformersModule instance) {
        // The module's result passes through NullChecks with this message before it is returned.
        return NullChecks.checkNotNullWithMessage(instance.provideTransformers(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
