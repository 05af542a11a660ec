/*
 * Dagger factory that supplies the module's version number as an Integer. get passes the stored
 * ConfigModule through provideInteger to provideInt, which calls provideVersion and autoboxes the
 * int result. Nothing is cached, so each get asks the module again.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidedIntegerFactory
    implements Factory<Integer> {
  public final ConfigModule provider;

  public ProvidedIntegerFactory(ConfigModule provider) {
    this.provider = provider;
  }

  public static ProvidedIntegerFactory create(ConfigModule provider) {
    return new ProvidedIntegerFactory(provider);
  }

  public static Integer provideInteger(ConfigModule instance) {
    return provideInt(instance);
  }

  /**
   * Proxies {@link ConfigModule#provideVersion()}.
   */
  public static int provideInt(ConfigModule instance) {
    return instance.provideVersion();
  }

  @Override
  public Integer get() {
    return provideInteger(provider);
  }
}
