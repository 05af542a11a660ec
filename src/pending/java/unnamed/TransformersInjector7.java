/*
 * Hands a set of RefreshResponse<Card> stream transformers to a TransformerReceiver through its
 * setTransformers method, without needing an instance of this class.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class TransformersInjector7 implements MembersInjector<TransformerReceiver> {
  public static void injectTransformers(
      TransformerReceiver instance, Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers) {
    instance.setTransformers(transformers);
  }
}
