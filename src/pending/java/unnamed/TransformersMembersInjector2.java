/*
 * Members injector helper that hands a set of CardListTitled transformers to a MiddlewarePresenter
 * through its setTransformers method.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersMembersInjector2 implements MembersInjector<MiddlewarePresenter> {
  public static void injectTransformers(MiddlewarePresenter instance,
      Set<ObservableTransformer<CardListTitled, CardListTitled>> transformers) {
    instance.setTransformers(transformers);
  }
}
