/*
 * Hands a set of RefreshResponse<Card> stream transformers to a TransformersTarget by calling its
 * setTransformers with the set as given.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class TransformersInjector3 implements MembersInjector<TransformersTarget> {
  public static void injectTransformers(
      TransformersTarget instance,
      Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers) {
    instance.setTransformers(transformers);
  }
}
