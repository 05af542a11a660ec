/*
 * Injection helper that hands a set of Observable transformers over flagged card-list responses to
 * the holder through setTransformers.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class CardTransformersInjector2 implements MembersInjector<CardTransformersHolder> {
    public static void injectTransformers(CardTransformersHolder cardTransformersHolder, Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> set) {
        cardTransformersHolder.setTransformers(set);
    }
}
