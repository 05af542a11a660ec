/*
 * Holds three providers and turns them into a CardListRepository2 on demand. get() hands the
 * stored providers to the static provideInstance, which calls each provider and passes the results
 * to the repository constructor. create is a static way to build the factory and does nothing but
 * call the constructor.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for CardListRepository2. Each get() builds a new repository.
 */
public final class GenericCardRepositoryFactory2 implements Factory<CardListRepository2> {
  public final Provider<CardCacheLoader> dataSourceProvider;

  public final Provider<ChannelAdapterProvider> networkProvider;

  public final Provider<GenericCardRepositoryHelper> helperProvider;

  /**
   * Only stores the providers without calling them, so no dependency is built until get() runs.
   */
  public GenericCardRepositoryFactory2(
      Provider<CardCacheLoader> dataSourceProvider, Provider<ChannelAdapterProvider> networkProvider, Provider<GenericCardRepositoryHelper> helperProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.networkProvider = networkProvider;
    this.helperProvider = helperProvider;
  }

  public static GenericCardRepositoryFactory2 create(
      Provider<CardCacheLoader> dataSourceProvider,
      Provider<ChannelAdapterProvider> networkProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    return new GenericCardRepositoryFactory2(dataSourceProvider, networkProvider, helperProvider);
  }

  /**
   * Pulls one value from each provider, in constructor order: cache loader, network adapter
   * provider, helper.
   */
  public static CardListRepository2 provideInstance(
      Provider<CardCacheLoader> dataSourceProvider,
      Provider<ChannelAdapterProvider> networkProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    return new CardListRepository2(dataSourceProvider.get(), networkProvider.get(), helperProvider.get());
  }

  @Override
  public CardListRepository2 get() {
    // Each call asks every provider again; whether the values it returns are shared between
    // repositories depends on those providers, not on this factory.
    return provideInstance(dataSourceProvider, networkProvider, helperProvider);
  }
}
