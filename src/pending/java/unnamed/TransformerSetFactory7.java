/*
 * Dagger factory that supplies the set of card-list transformers from CardTransformerModule2. Each
 * get() call has the module build the set anew and passes it through
 * NullChecks.checkNotNullWithMessage; nothing is cached. create builds the factory around a
 * module.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

public final class TransformerSetFactory7 implements Factory<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> {
  public final CardTransformerModule2 module;

  public TransformerSetFactory7(CardTransformerModule2 module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> provideInstance(CardTransformerModule2 module) {
    return provideNonNull(module);
  }

  public static TransformerSetFactory7 create(CardTransformerModule2 module) {
    return new TransformerSetFactory7(module);
  }

  public static Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> provideNonNull(CardTransformerModule2 module) {
    return NullChecks.checkNotNullWithMessage(module.provideTransformers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
