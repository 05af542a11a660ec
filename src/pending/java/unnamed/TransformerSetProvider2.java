/*
 * Dagger factory that obtains a set of card-list transformers from TransformerModule2 each time
 * get is called and fails when the module returns null.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

public final class TransformerSetProvider2 implements Factory<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> {
  /**
   * Module whose provideUpdateTransformers supplies the set on every get call.
   */
  public final TransformerModule2 module;

  public TransformerSetProvider2(TransformerModule2 module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> get() {
    return provideTransformers(module);
  }

  public static TransformerSetProvider2 create(TransformerModule2 module) {
    return new TransformerSetProvider2(module);
  }

  public static Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>
      provideTransformers(TransformerModule2 instance) {
    // Delegates unchanged to the checked variant.
    return provideTransformersChecked(instance);
  }

  public static Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>
      provideTransformersChecked(TransformerModule2 instance) {
    // A null set from the module fails with the non-@Nullable message instead of being injected.
    return NullChecks.checkNotNullWithMessage(instance.provideUpdateTransformers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
