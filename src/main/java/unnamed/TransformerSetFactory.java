/*
 * Wraps a TransformersModule3 as a dependency-injection factory for the set of observable
 * transformers applied to card UpdateResponse streams. get hands the held module to the static
 * provideTransformers. That method calls provideTransformersNonNull, which asks the module for
 * provideUpdateTransformers.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

public final class TransformerSetFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  public final TransformersModule3 module;

  public TransformerSetFactory(TransformersModule3 module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideTransformers(module);
  }

  public static TransformerSetFactory create(TransformersModule3 module) {
    return new TransformerSetFactory(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideTransformers(TransformersModule3 instance) {
    return provideTransformersNonNull(instance);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideTransformersNonNull(TransformersModule3 instance) {
    // The module's set is passed through NullChecks.checkNotNullWithMessage with the standard
    // message for a non-@Nullable @Provides method.
    return NullChecks.checkNotNullWithMessage(instance.provideUpdateTransformers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
