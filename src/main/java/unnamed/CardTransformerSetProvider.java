/*
 * Supplies the set of observable transformers for card update responses. get delegates to the
 * static provideTransformers, which asks the module on every call; this class keeps no cached set.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

public final class CardTransformerSetProvider implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  public final CardTransformerModule module;

  public CardTransformerSetProvider(CardTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideTransformers(module);
  }

  public static CardTransformerSetProvider create(CardTransformerModule module) {
    return new CardTransformerSetProvider(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideTransformers(CardTransformerModule instance) {
    return NullChecks.checkNotNullWithMessage(instance.provideUpdateTransformers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
