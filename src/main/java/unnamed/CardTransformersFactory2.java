/*
 * Dagger factory that supplies the set of transformers applied to RefreshResponse<Card> streams.
 * get() and provideCardTransformers both go through proxyProvideCardTransformers. That method asks
 * the module's provideLoadMoreTransformers for the set and passes the result through a null check
 * with the non-nullable provider message. Each get() asks the module again.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class CardTransformersFactory2 implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final TransformerModule module;

  public CardTransformersFactory2(TransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideCardTransformers(module);
  }

  /**
   * Each call builds a new factory bound to the given module.
   */
  public static CardTransformersFactory2 create(TransformerModule module) {
    return new CardTransformersFactory2(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideCardTransformers(TransformerModule instance) {
    return proxyProvideCardTransformers(instance);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideCardTransformers(TransformerModule instance) {
    return NullChecks.checkNotNullWithMessage(instance.provideLoadMoreTransformers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
