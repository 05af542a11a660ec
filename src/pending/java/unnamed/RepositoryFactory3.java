/*
 * Dagger factory that builds a CardListRepository3 from a group task repository and a card
 * repository helper.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;

public final class RepositoryFactory3 implements Factory<CardListRepository3> {
  /**
   * Providers are stored unresolved and are asked for values only when an instance is built.
   */
  public final Provider<GroupTaskRepository> sourceProvider;

  public final Provider<GenericCardRepositoryHelper> helperProvider;

  public RepositoryFactory3(Provider<GroupTaskRepository> sourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    this.sourceProvider = sourceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public CardListRepository3 get() {
    // Each get call builds a fresh repository; nothing here caches it.
    return newInstance(sourceProvider, helperProvider);
  }

  public static RepositoryFactory3 create(Provider<GroupTaskRepository> sourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    return new RepositoryFactory3(sourceProvider, helperProvider);
  }

  public static CardListRepository3 newInstance(Provider<GroupTaskRepository> sourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    // Both providers are resolved on every call, source first and then helper.
    return new CardListRepository3(sourceProvider.get(), helperProvider.get());
  }
}
