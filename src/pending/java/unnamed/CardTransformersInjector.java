/*
 * Injects a set of card-list transformers into a CardTransformUseCase by handing the set to its
 * setTransformers.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class CardTransformersInjector implements MembersInjector<CardTransformUseCase> {
  public static void injectSetTransformers(
      CardTransformUseCase instance,
      Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> transformers) {
    instance.setTransformers(transformers);
  }
}
