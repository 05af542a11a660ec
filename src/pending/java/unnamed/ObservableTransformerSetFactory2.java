/*
 * Dagger factory that supplies the set of ObservableTransformers over flagged card lists, taken
 * from VineTransformerModule's provideTransformers method. get() runs provideInstance and then
 * provideSet, which passes the set through a null check with a message before returning it.
 * Nothing is cached, so each get() asks the module again.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

public final class ObservableTransformerSetFactory2 implements Factory<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> {
  public final VineTransformerModule module;

  public ObservableTransformerSetFactory2(VineTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> get() {
    return provideInstance(module);
  }

  public static ObservableTransformerSetFactory2 create(VineTransformerModule module) {
    return new ObservableTransformerSetFactory2(module);
  }

  public static Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> provideInstance(
      VineTransformerModule module) {
    return provideSet(module);
  }

  public static Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> provideSet(
      VineTransformerModule module) {
    return NullChecks.checkNotNullWithMessage(
        module.provideTransformers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
