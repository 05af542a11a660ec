/*
 * Dependency-injection factory that hands out the module's set of card refresh-response
 * transformers. get, create and the static helpers all lead to provideFromModule, which asks the
 * module again on every call and rejects a null result.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class CardTransformersFactory3 implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
    public final CardTransformersModule module;

    public CardTransformersFactory3(CardTransformersModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
        return provideInstance(module);
    }

    public static CardTransformersFactory3 create(CardTransformersModule module) {
        return new CardTransformersFactory3(module);
    }

    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(CardTransformersModule module) {
        return provideFromModule(module);
    }

    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideFromModule(CardTransformersModule instance) {
        // A null set from the module fails the check with the quoted message instead of being
        // returned.
        return NullChecks.checkNotNullWithMessage(instance.provideTransformers(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
