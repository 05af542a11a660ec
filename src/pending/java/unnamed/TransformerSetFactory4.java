/*
 * Dagger factory that supplies the set of RefreshResponse<Card> transformers from
 * VineTransformerModule.provideTransformerSet, with no other dependencies. Both static methods
 * only pass the module through, and the result is wrapped in a non-null check with the standard
 * message.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class TransformerSetFactory4 implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
    public final VineTransformerModule module;

    public TransformerSetFactory4(VineTransformerModule module) {
        this.module = module;
    }

    public static TransformerSetFactory4 create(VineTransformerModule module) {
        return new TransformerSetFactory4(module);
    }

    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideTransformers(VineTransformerModule module) {
        return provideTransformersInstance(module);
    }

    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideTransformersInstance(VineTransformerModule module) {
        return Preconditions.checkNotNullWithMessage(module.provideTransformerSet(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
        // The module is asked again on every get(); whether the set is shared depends on the
        // module.
        return provideTransformers(module);
    }
}
