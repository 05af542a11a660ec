/*
 * Supplies a set of ObservableTransformer instances for UpdateResponse<Card> streams through a
 * dependency-injection Factory. get takes a RefreshData from its provider on each call and passes
 * it to the module's provideUpdateTransformers. The static helpers reach the same path with or
 * without a factory instance. A null set from the module raises an error instead of being
 * returned.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransformerSetFactory8 implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  public final RefreshTransformersModule2 module;

  public final Provider<RefreshData> refreshDataProvider;

  public TransformerSetFactory8(RefreshTransformersModule2 module,
      Provider<RefreshData> refreshDataProvider) {
    this.module = module;
    this.refreshDataProvider = refreshDataProvider;
  }

  public static TransformerSetFactory8 create(RefreshTransformersModule2 module,
      Provider<RefreshData> refreshDataProvider) {
    return new TransformerSetFactory8(module, refreshDataProvider);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> getTransformers(
      RefreshTransformersModule2 instance, Provider<RefreshData> refreshDataProvider) {
    // The provider is queried once per call, and its result goes straight to the module.
    return provideTransformers(instance, refreshDataProvider.get());
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideTransformers(
      RefreshTransformersModule2 instance, RefreshData refreshData) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideUpdateTransformers(refreshData),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get(
      ) {
    // Each get builds the set again through the module instead of caching an earlier result.
    return getTransformers(module, refreshDataProvider);
  }
}
