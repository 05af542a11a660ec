package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

/**
 * Provider that asks the module for its load-more transformers on every get(), with no caching.
 */
public final class CardTransformersFactory2 implements Provider2<Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>>> {
  public final TransformerModule module;

  public CardTransformersFactory2(TransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> get() {
    return provideCardTransformers(module);
  }

  public static CardTransformersFactory2 create(TransformerModule module) {
    return new CardTransformersFactory2(module);
  }

  public static Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> provideCardTransformers(TransformerModule instance) {
    return proxyProvideCardTransformers(instance);
  }

  public static Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> proxyProvideCardTransformers(TransformerModule instance) {
    // A null set from the module is rejected with this message instead of being passed on to
    // consumers.
    return DaggerPreconditions.checkNotNullWithMessage(instance.provideLoadMoreTransformers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
