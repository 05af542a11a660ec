package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersMembersInjector5 implements MembersInjector<CardRefreshUseCase8> {
  /**
   * Passes the injected transformer set to the use case's setter.
   */
  public static void injectTransformers(CardRefreshUseCase8 instance,
      Set<ObservableTransformer<ItemListResult<Card>,ItemListResult<Card>>> transformers) {
    instance.setTransformers(transformers);
  }
}
