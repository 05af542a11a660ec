/*
 * Dagger factory that builds a new ShareConfig3 from the repository provider's value on every get
 * call, with no caching. create and provideInstance are static entry points to the same
 * construction.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * A factory for creating ShareConfig3 objects.
 */
public final class ProviderFactory2 implements Factory<ShareConfig3> {
  public final Provider<XimaPaidListRepository> provider;

  public ProviderFactory2(Provider<XimaPaidListRepository> provider) {
    this.provider = provider;
  }

  public static ProviderFactory2 create(Provider<XimaPaidListRepository> provider) {
    return new ProviderFactory2(provider);
  }

  public static ShareConfig3 provideInstance(Provider<XimaPaidListRepository> provider) {
    return new ShareConfig3(provider.get());
  }

  @Override
  public ShareConfig3 get() {
    return provideInstance(provider);
  }
}
