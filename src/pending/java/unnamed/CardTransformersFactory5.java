/*
 * Dagger factory that supplies transformers over FlaggedItemList<Card> streams by calling
 * CardTransformersModule2.updateTransformers. get, provideTransformers and
 * provideTransformersChecked all lead to that one call. Its result goes through
 * NullChecks.checkNotNullWithMessage with the message for a non-@Nullable provider.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

public final class CardTransformersFactory5
        implements Factory<
                Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> {

    public final CardTransformersModule2 module;

    public CardTransformersFactory5(CardTransformersModule2 module) {
        this.module = module;
    }

    public static CardTransformersFactory5 create(CardTransformersModule2 module) {
        return new CardTransformersFactory5(module);
    }

    public static Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>
            provideTransformers(CardTransformersModule2 instance) {
        return provideTransformersChecked(instance);
    }

    public static Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>
            provideTransformersChecked(CardTransformersModule2 instance) {
        return NullChecks.checkNotNullWithMessage(
                instance.updateTransformers(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Nothing is cached; each call asks the module again.
     */
    @Override
    public Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> get() {
        return provideTransformers(module);
    }
}
