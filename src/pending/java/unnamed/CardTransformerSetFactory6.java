/*
 * Supplies the set of update transformers for Card responses by asking a CardTransformersModule,
 * in the form of a provider factory. get() calls the static provideTransformers, which passes the
 * request to provideTransformersNonNull, and that method calls module.provideUpdateTransformers().
 * No result is cached, so each get() asks the module again.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import com.wellatro.thor.domain.bean.UpdateResponse;

public final class CardTransformerSetFactory6 implements ProviderFactory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
    public final CardTransformersModule module;

    public CardTransformerSetFactory6(CardTransformersModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
        return provideTransformers(module);
    }

    public static CardTransformerSetFactory6 create(CardTransformersModule module) {
        return new CardTransformerSetFactory6(module);
    }

    public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideTransformers(CardTransformersModule instance) {
        return provideTransformersNonNull(instance);
    }

    /**
     * A null set from the module fails in ProvisionChecks.checkNotNull with the given message
     * instead of being returned.
     */
    public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideTransformersNonNull(CardTransformersModule instance) {
        return ProvisionChecks.checkNotNull(instance.provideUpdateTransformers(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
