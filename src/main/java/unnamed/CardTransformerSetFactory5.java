/*
 * Supplies the set of ObservableTransformers applied to RefreshResponse<Card> streams, taken from
 * the module's loadMoreTransformers. get delegates to the static provideTransformers, which goes
 * through provideNonNull. That step hands the set to NullChecks.checkNotNullWithMessage with a
 * message saying a non-@Nullable provides method cannot return null. Nothing is cached, so each
 * get asks the module again.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class CardTransformerSetFactory5 implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final CardTransformersModule2 module;

  public CardTransformerSetFactory5(CardTransformersModule2 module) {
    this.module = module;
  }

  public static CardTransformerSetFactory5 create(CardTransformersModule2 module) {
    return new CardTransformerSetFactory5(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideTransformers(CardTransformersModule2 module) {
    return provideNonNull(module); }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideNonNull(
      CardTransformersModule2 module) {
    return NullChecks.checkNotNullWithMessage(module.loadMoreTransformers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideTransformers(module);
  }
}
