/*
 * Dagger factory that supplies the set of card refresh-response transformers from
 * TransformerModule. get and the static provide methods all route to
 * module.provideRefreshTransformers, whose result passes through NullChecks with the standard
 * message for a null @Provides result.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class CardTransformerSetFactory2 implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
    public final TransformerModule module;

    public CardTransformerSetFactory2(TransformerModule module) {
        this.module = module;
    }

    /**
     * Each call asks the module again; nothing is cached here.
     */
    @Override
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
        return provideCardTransformers(this.module);
    }

    public static CardTransformerSetFactory2 create(TransformerModule module) {
        return new CardTransformerSetFactory2(module);
    }

    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideCardTransformers(TransformerModule module) {
        return provideCardTransformersChecked(module);
    }

    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideCardTransformersChecked(TransformerModule module) {
        return NullChecks.checkNotNullWithMessage(module.provideRefreshTransformers(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
