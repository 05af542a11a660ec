/*
 * Dagger-style factory for the set of CardListState transformers that VineUiModule provides. Each
 * get call goes to the module's provideTransformers. The checked helper passes the result through
 * NullChecks.checkNotNullWithMessage, with a message about null returns from a non-nullable
 * provides method.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

public final class TransformersProvider2 implements Factory<Set<ObservableTransformer<CardListState, CardListState>>> {
  public final VineUiModule module;

  public TransformersProvider2(VineUiModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<CardListState, CardListState>> get() {
    return provideTransformers(module);
  }

  public static TransformersProvider2 create(VineUiModule module) {
    return new TransformersProvider2(module);
  }

  public static Set<ObservableTransformer<CardListState, CardListState>> provideTransformers(
      VineUiModule instance) {
    return provideTransformersChecked(instance);
  }

  public static Set<ObservableTransformer<CardListState, CardListState>> provideTransformersChecked(
      VineUiModule instance) {
    return NullChecks.checkNotNullWithMessage(instance.provideTransformers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
