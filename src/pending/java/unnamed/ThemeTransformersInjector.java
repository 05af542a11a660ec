/*
 * A Dagger members-injection helper that passes the qualified set of card-response transformers to
 * a CardReadCacheUseCase through setTransformers.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ThemeTransformersInjector implements MembersInjector<CardReadCacheUseCase> {
    public static void injectTransformers(CardReadCacheUseCase instance, Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> Transformers) {
        instance.setTransformers(Transformers);
    }
}
