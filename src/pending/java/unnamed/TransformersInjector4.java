/*
 * Member injector whose static method hands a set of card refresh-response transformers to a
 * TransformersTarget through its setter.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class TransformersInjector4 implements MembersInjector<TransformersTarget> {
    public static void injectTransformers(TransformersTarget instance, Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers) {
        instance.setTransformers(transformers);
    }
}
