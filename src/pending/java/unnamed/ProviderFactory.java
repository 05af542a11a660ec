/*
 * Dagger factory that builds a new ListDataSource on each get, from the FavoriteStartApi
 * provider's current value. create only wraps the provider.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderFactory implements Factory<ListDataSource> {
  public final Provider<FavoriteStartApi> provider;

  public ProviderFactory(Provider<FavoriteStartApi> provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider<FavoriteStartApi> provider) {
    return new ProviderFactory(provider);
  }

  public static ListDataSource newInstance(Provider<FavoriteStartApi> provider) {
    return new ListDataSource(provider.get());
  }

  @Override
  public ListDataSource get() {
    return newInstance(provider);
  }
}
