/*
 * Dagger factory that builds a new CardRepository on each get(), taking a
 * GenericCardRepositoryHelper from the provider at that moment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CardRepositoryFactory2 implements Factory<CardRepository> {
  private final Provider<GenericCardRepositoryHelper> helperProvider;

  public CardRepositoryFactory2(Provider<GenericCardRepositoryHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public CardRepository get() {
    return createRepository(helperProvider);
  }

  public static CardRepositoryFactory2 create(
      Provider<GenericCardRepositoryHelper> helperProvider) {
    return new CardRepositoryFactory2(helperProvider);
  }

  public static CardRepository createRepository(
      Provider<GenericCardRepositoryHelper> helperProvider) {
    // The helper is fetched on each call, so the provider's scope decides whether repositories
    // share a helper.
    return new CardRepository(helperProvider.get());
  }
}
