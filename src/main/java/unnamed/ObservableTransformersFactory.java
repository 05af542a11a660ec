/*
 * Dagger factory for the set of observable transformers applied to card refresh responses. get
 * passes the stored module to provideTransformers, which goes through provideTransformersChecked
 * to the module's provideLoadMoreTransformers. Nothing is cached, so each get asks the module
 * again.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class ObservableTransformersFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final CardTransformersModule module;

  public ObservableTransformersFactory(CardTransformersModule module) {
    this.module = module;
  }

  public static ObservableTransformersFactory create(CardTransformersModule module) {
    return new ObservableTransformersFactory(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideTransformers(
      CardTransformersModule module) {
    return provideTransformersChecked(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideTransformersChecked(
      CardTransformersModule module) {
    // The module's set goes through NullChecks.checkNotNullWithMessage, with a message about a
    // null return from a non-@Nullable provider.
    return NullChecks.checkNotNullWithMessage(module.provideLoadMoreTransformers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideTransformers(module);
  }
}
