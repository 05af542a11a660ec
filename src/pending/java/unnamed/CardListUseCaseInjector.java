/*
 * Dagger members injector that hands the set of result transformers to a CardListUseCase2 through
 * its setter.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class CardListUseCaseInjector implements MembersInjector<CardListUseCase2> {
  public static void injectTransformers(
      CardListUseCase2 instance, Set<ObservableTransformer<CardListResult, CardListResult>> transformers) {
    instance.setTransformers(transformers);
  }
}
