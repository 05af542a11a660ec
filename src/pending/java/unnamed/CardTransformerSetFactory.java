/*
 * Dagger factory that supplies the set of card refresh transformers from a CardModule. get()
 * passes the stored module to provideTransformers, which forwards to provideTransformersChecked.
 * That method calls module.transformers() and rejects a null result with the given message.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class CardTransformerSetFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final CardModule module;

  public CardTransformerSetFactory(CardModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideTransformers(module);
  }

  /**
   * Each create call returns a new factory bound to the module; the module is read only when get()
   * runs.
   */
  public static CardTransformerSetFactory create(CardModule module) {
    return new CardTransformerSetFactory(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideTransformers(CardModule instance) {
    return provideTransformersChecked(instance);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideTransformersChecked(CardModule instance) {
    return NullChecks.checkNotNullWithMessage(instance.transformers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
