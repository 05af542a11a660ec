/*
 * Wraps one module as an injection factory: get() and provideInstance both lead to
 * provideTransformers, the only place that calls the module.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.thor.domain.bean.RefreshResponse;

/**
 * Supplies the card transformer set from CardTransformerModule2 and asks the module again on every
 * get().
 */
public final class CardTransformerSetFactory4 implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
    /**
     * Stored at construction and read on every get(); a null module is not rejected here and only
     * fails when get() calls into it.
     */
    public final CardTransformerModule2 module;

    public CardTransformerSetFactory4(CardTransformerModule2 module) {
        this.module = module;
    }

    /**
     * Static route to the constructor; it adds no checks of its own.
     */
    public static CardTransformerSetFactory4 create(CardTransformerModule2 module) {
        return new CardTransformerSetFactory4(module);
    }

    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(CardTransformerModule2 module) {
        return provideTransformers(module);
    }

    /**
     * A null set from the module is rejected rather than returned.
     */
    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideTransformers(CardTransformerModule2 module) {
        return Preconditions.checkNotNull(module.provideCardTransformers(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
        // Any exception from the module, or from the null check, reaches the caller of get()
        // unchanged.
        return provideInstance(module);
    }
}
