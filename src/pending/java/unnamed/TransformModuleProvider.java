/*
 * Supplies Dagger with the set of transformers for streams of FlaggedItemList of Card. get sends
 * the stored module through provideInstance to proxyProvideTransformers, the one place the
 * module's provideTransformers is called, and create wraps a module in a new factory.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module for its card-list transformer set again. A null set from the module
 * fails checkNotNull instead of being injected.
 */
public final class TransformModuleProvider implements Factory<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> {
  public final TransformModule module;

  public TransformModuleProvider(TransformModule module) {
    this.module = module;
  }


  @Override
  public Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> get() {
    return provideInstance(module);
  }

  public static TransformModuleProvider create(TransformModule module) {
    return new TransformModuleProvider(module);
  }

  public static Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> provideInstance(TransformModule module) {
    return proxyProvideTransformers(module);
  }

  /**
   * The static form lets callers get the checked set from any TransformModule without building a
   * factory first.
   */
  public static Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> proxyProvideTransformers(TransformModule instance) {
    return Preconditions.checkNotNull(instance.provideTransformers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
