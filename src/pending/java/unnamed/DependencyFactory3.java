/*
 * Dagger factory that builds a MiguCardAdapter from the MovieListViewData supplied by its
 * provider.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DependencyFactory3 implements Factory<MiguCardAdapter> {
  public final Provider<MovieListViewData> viewDataProvider;

  public DependencyFactory3(Provider<MovieListViewData> viewDataProvider) {
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public MiguCardAdapter get() {
    return newInstance(viewDataProvider);
  }

  public static DependencyFactory3 create(Provider<MovieListViewData> viewDataProvider) {
    return new DependencyFactory3(viewDataProvider);
  }

  /**
   * The provider is read on every call, so each get() constructs a new adapter.
   */
  public static MiguCardAdapter newInstance(Provider<MovieListViewData> viewDataProvider) {
    return new MiguCardAdapter(viewDataProvider.get());
  }
}
