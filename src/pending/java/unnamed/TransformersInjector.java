package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersInjector implements MembersInjector<CardViewModel> {

  /**
   * Hands the injected transformer set to the view model through setTransformers.
   */
  public static void injectTransformers(CardViewModel instance,
      Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> transformers) {
    instance.setTransformers(transformers);
  }
}
