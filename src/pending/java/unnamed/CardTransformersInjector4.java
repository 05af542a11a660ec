/*
 * Forwards an injected set of card refresh transformers to CardRefreshUseCase9 by calling
 * setTransformers on the given instance.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class CardTransformersInjector4 implements MembersInjector<CardRefreshUseCase9> {

    public static void injectTransformers(
            CardRefreshUseCase9 instance,
            Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers) {
        instance.setTransformers(transformers);
    }
}
