package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersInjector3 implements MembersInjector<TransformersTarget> {
  /**
   * Hands the transformer set to the target through its setter, as given.
   */
  public static void injectTransformers(
      TransformersTarget instance,
      Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> transformers) {
    instance.setTransformers(transformers);
  }
}
