/*
 * Dagger factory that supplies the card update transformer set by calling
 * TransformerModule.provideUpdateTransformers on the module given at construction. get,
 * proxyProvideTransformers and provideTransformers delegate in that order, so each get call asks
 * the module again rather than caching a set.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

public final class CardTransformersFactory4 implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  public final TransformerModule module;

  public CardTransformersFactory4(TransformerModule module) {
    this.module = module;
  }

  public static CardTransformersFactory4 create(TransformerModule module) {
    return new CardTransformersFactory4(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideTransformers(TransformerModule instance) {
    return provideTransformers(instance);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideTransformers(TransformerModule instance) {
    // A null set from the module fails here with the message below instead of reaching the
    // injection site.
    return NullChecks.checkNotNullWithMessage(instance.provideUpdateTransformers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return proxyProvideTransformers(module);
  }
}
