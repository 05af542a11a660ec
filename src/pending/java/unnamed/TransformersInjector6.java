/*
 * Member injector that passes a set of card list transformers to a CardRefreshUseCase3 through
 * setTransformers.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersInjector6  implements MembersInjector<CardRefreshUseCase3> {
   public static void injectTransformers(CardRefreshUseCase3 instance, Set<ObservableTransformer<CardListTitled, CardListTitled>> transformers) {
      instance.setTransformers(transformers);
   }
}
