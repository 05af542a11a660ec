package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersInjector7 implements MembersInjector<TransformerReceiver> {
  /**
   * Hands the transformer set to the instance through setTransformers; no copy is made here.
   */
  public static void injectTransformers(
      TransformerReceiver instance, Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> transformers) {
    instance.setTransformers(transformers);
  }
}
