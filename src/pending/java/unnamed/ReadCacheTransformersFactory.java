/*
 * Supplies the read-cache transformer set for injection. get() passes through
 * provideTransformersFromModule to provideReadCacheTransformers, which calls
 * AdTestRefreshModule.provideReadCacheTransformers and checks the result for null.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

/**
 * Exposes the module's read-cache transformer set. Each get() asks the module again.
 */
public final class ReadCacheTransformersFactory implements Factory<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> {
  /**
   * Set once and kept for the factory's lifetime, so every get() calls into this same module
   * instance.
   */
  public final AdTestRefreshModule module;

  public ReadCacheTransformersFactory(AdTestRefreshModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> get() {
    return provideTransformersFromModule(module);
  }

  public static ReadCacheTransformersFactory create(AdTestRefreshModule module) {
    return new ReadCacheTransformersFactory(module);
  }

  /**
   * Only forwards to provideReadCacheTransformers and adds no step of its own.
   */
  public static Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> provideTransformersFromModule(
      AdTestRefreshModule instance) {
    return provideReadCacheTransformers(instance);
  }

  public static Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> provideReadCacheTransformers(
      AdTestRefreshModule instance) {
    // A null set is rejected with the quoted message, so consumers never receive null.
    return NullChecks.checkNotNullWithMessage(instance.provideReadCacheTransformers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
