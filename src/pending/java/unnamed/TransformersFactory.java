/*
 * Dagger factory supplying the module's set of card-list Observable transformers. Each get call
 * asks the module again and throws a NullPointerException with the given message if the module
 * returns null.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransformersFactory implements Factory<Set<ObservableTransformer<CardList4, CardList4>>> {
  public final TransformModule module;

  public TransformersFactory(TransformModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<CardList4, CardList4>> get() {
    return provideTransformers(module);
  }

  public static TransformersFactory create(TransformModule module) {
    return new TransformersFactory(module);
  }

  /**
   * Only delegates to the null-checking variant below.
   */
  public static Set<ObservableTransformer<CardList4, CardList4>> provideTransformers(
      TransformModule instance) {
    return provideNonNullTransformers(instance);
  }

  public static Set<ObservableTransformer<CardList4, CardList4>> provideNonNullTransformers(
      TransformModule instance) {
    return Preconditions.checkNotNull(instance.getTransformers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
