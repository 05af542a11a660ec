/*
 * Dagger factory that yields the set of card update transformers by asking the module's
 * provideUpdateTransformers for it. get, provideTransformers and provideTransformersNonNull form
 * one chain that ends in a null check, so a null from the module fails at injection time and never
 * reaches the code that consumes the set.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.thor.domain.bean.UpdateResponse;

public final class CardTransformerSetFactory3 implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
    public final CardTransformerModule module;

    public CardTransformerSetFactory3(CardTransformerModule cardTransformerModule) {
        this.module = cardTransformerModule;
    }

    @Override
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
        // Each call goes back to the module, so whether callers share one set depends on the
        // module, not on this factory.
        return provideTransformers(this.module);
    }

    public static CardTransformerSetFactory3 create(CardTransformerModule cardTransformerModule) {
        return new CardTransformerSetFactory3(cardTransformerModule);
    }

    public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideTransformers(CardTransformerModule cardTransformerModule) {
        return provideTransformersNonNull(cardTransformerModule);
    }

    public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideTransformersNonNull(CardTransformerModule cardTransformerModule) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null; otherwise it returns the module's set unchanged.
        return Preconditions.checkNotNull(cardTransformerModule.provideUpdateTransformers(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
