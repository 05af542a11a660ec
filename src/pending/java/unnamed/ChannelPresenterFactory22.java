/*
 * Supplies Dagger with the set of transformers for ChannelCardList2 streams. get passes the stored
 * module to provideInstance, which hands it to proxyProvideTransformers, where the module's
 * provideTransformers call is made; create is a static way to build the factory.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module for its channel card transformer set again. A null set fails
 * checkNotNull instead of being injected.
 */
public final class ChannelPresenterFactory22 implements Factory<Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>>> {
  /**
   * Read on every get(), so a null module makes get() throw a NullPointerException.
   */
  public final TransformerModule2 module;

  public ChannelPresenterFactory22(TransformerModule2 module) {
    this.module = module;
  }


  @Override
  public Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>> get() {
    return provideInstance(module);
  }

  public static ChannelPresenterFactory22 create(TransformerModule2 module) {
    return new ChannelPresenterFactory22(module);
  }

  public static Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>> provideInstance(TransformerModule2 module) {
    return proxyProvideTransformers(module);
  }

  public static Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>> proxyProvideTransformers(TransformerModule2 instance) {
    return Preconditions.checkNotNull(instance.provideTransformers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
