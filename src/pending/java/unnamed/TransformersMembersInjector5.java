/*
 * Injects a set of RxJava transformers over RefreshResponse<Card> streams into
 * CardRefreshUseCase8, with the static method doing nothing beyond handing that set to the
 * instance.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class TransformersMembersInjector5 implements MembersInjector<CardRefreshUseCase8> {
  /**
   * Passes the injected transformer set to the use case's setter.
   */
  public static void injectTransformers(CardRefreshUseCase8 instance,
      Set<ObservableTransformer<RefreshResponse<Card>,RefreshResponse<Card>>> transformers) {
    instance.setTransformers(transformers);
  }
}
