/*
 * Dagger factory whose get and newInstance build a new ComicHistoryLoader on every call, from
 * whatever the store provider returns at that moment. create only wraps the provider.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ItemProviderFactory implements Factory<ComicHistoryLoader> {
  public final Provider<ComicReadingHistoryStore> provider;

  public ItemProviderFactory(Provider<ComicReadingHistoryStore> provider) {
    this.provider = provider;
  }

  public static ItemProviderFactory create(Provider<ComicReadingHistoryStore> provider) {
    return new ItemProviderFactory(provider);
  }

  public static ComicHistoryLoader newInstance(Provider<ComicReadingHistoryStore> provider) {
    return new ComicHistoryLoader(provider.get());
  }

  @Override
  public ComicHistoryLoader get() {
    return newInstance(provider);
  }
}
