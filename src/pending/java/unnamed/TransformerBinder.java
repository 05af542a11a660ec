/*
 * Injects a set of RefreshResponse transformers into a TransformerTarget2 by handing the whole set
 * to its setTransformers.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class TransformerBinder implements TargetInjector<TransformerTarget2> {
  public static void bindTransformers(TransformerTarget2 instance,
      Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers) {
    instance.setTransformers(transformers);
  }
}
