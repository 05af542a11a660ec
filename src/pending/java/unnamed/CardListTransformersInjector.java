package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class CardListTransformersInjector
    implements MembersInjector<CardUpdateUseCase2> {
  /**
   * Receives the card list transformer set and passes it to the use case through its setter.
   */
  public static void injectTransformers(
      CardUpdateUseCase2 instance,
      Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> transformers) {
    instance.setTransformers(transformers);
  }
}
