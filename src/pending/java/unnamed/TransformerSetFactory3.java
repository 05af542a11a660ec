/*
 * Dagger factory for the set of RefreshResponse<Card> transformers that VineTransformerModule
 * provides. Each get calls the module again, since nothing is cached here, and passes the result
 * through a null check.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class TransformerSetFactory3 implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final VineTransformerModule module;

  public TransformerSetFactory3(VineTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static TransformerSetFactory3 create(VineTransformerModule module) {
    return new TransformerSetFactory3(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(VineTransformerModule module) {
    return proxyProvideTransformers(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideTransformers(VineTransformerModule instance) {
    // A null set is rejected with a NullPointerException carrying this message. An empty set
    // passes, because only null is checked.
    return Preconditions.checkNotNull(instance.provideTransformers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
