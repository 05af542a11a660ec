/*
 * Dagger factory that supplies the set of RefreshResponse<Card> stream transformers held by a
 * TransformersModule3. Both get() and the static provideTransformers delegate to
 * provideCardTransformers. That method calls the module's provideRefreshTransformers and fails
 * with the given message when the result is null, because the provider is not declared nullable.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class CardTransformersProvider implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
    /**
     * Module fixed at construction; every get() asks it again, so no set is cached here.
     */
    public final TransformersModule3 module;

    public CardTransformersProvider(TransformersModule3 module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
        return provideTransformers(module);
    }

    public static CardTransformersProvider create(TransformersModule3 module) {
        return new CardTransformersProvider(module);
    }

    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideTransformers(TransformersModule3 instance) {
        return provideCardTransformers(instance);
    }

    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideCardTransformers(TransformersModule3 instance) {
        return NullChecks.checkNotNullWithMessage(
                instance.provideRefreshTransformers(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
