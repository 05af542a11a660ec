/*
 * Member injector that gives a TransformerHost its set of CardListState observable transformers
 * through setTransformers.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersInjector8 implements MembersInjector<TransformerHost> {
  public static void injectTransformers(TransformerHost instance,
      Set<ObservableTransformer<CardListState, CardListState>> transformers) {
    instance.setTransformers(transformers);
  }
}
