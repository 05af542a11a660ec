/*
 * Dagger factory that supplies the set of observable transformers for ChannelCardList2, taken from
 * TransformersModule2.provideObservableTransformers. Both get and the static provideTransformers
 * run the same null-checked call.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

public final class ObservableTransformerSetFactory implements Factory<Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>>> {
   public final TransformersModule2 module;

   public ObservableTransformerSetFactory(TransformersModule2 module) {
      this.module = module;
   }

   /**
    * Equivalent to the constructor; the module is kept for each later get call.
    */
   public static ObservableTransformerSetFactory create(TransformersModule2 module) {
      return new ObservableTransformerSetFactory(module);
   }

   public static Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>> provideTransformers(TransformersModule2 module) {
      return provideTransformersChecked(module);
   }

   public static Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>> provideTransformersChecked(TransformersModule2 module) {
      return NullChecks.checkNotNullWithMessage(module.provideObservableTransformers(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>> get() {
      // Nothing is cached here, so every get asks the module again.
      return provideTransformers(this.module);
   }
}
