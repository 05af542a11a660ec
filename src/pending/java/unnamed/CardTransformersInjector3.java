/*
 * Injects a set of stream transformers for flagged card lists into a RefreshUseCase3 through its
 * setter. The static method performs the whole injection.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class CardTransformersInjector3 implements MembersInjector<RefreshUseCase3> {

    public static void injectTransformers(RefreshUseCase3 instance, Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> transformers) {
        instance.setTransformers(transformers);
    }
}
