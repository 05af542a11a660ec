package unnamed;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRemoteDataSource;
import dagger.internal.Factory;

public final class SingletonProvider implements Factory<DiscoveryRemoteDataSource> {

  public static final SingletonProvider INSTANCE = new SingletonProvider();

  @Override
  public DiscoveryRemoteDataSource get() {
    return createInstance();
  }

  public static SingletonProvider getInstance() {
    return INSTANCE;
  }

  /**
   * Builds a new DiscoveryRemoteDataSource on every call; only the provider itself is shared.
   */
  public static DiscoveryRemoteDataSource createInstance() {
    return new DiscoveryRemoteDataSource();
  }
}
