/*
 * Hands a set of RxJava transformers for card update responses to a CardUpdateUseCase2 through its
 * setTransformers method.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class CardListTransformersInjector
    implements MembersInjector<CardUpdateUseCase2> {
  public static void injectTransformers(
      CardUpdateUseCase2 instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers) {
    instance.setTransformers(transformers);
  }
}
