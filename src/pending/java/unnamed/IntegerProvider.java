package unnamed;

import dagger.internal.Factory;

/**
 * Asks RefreshModule for the source type on every get; nothing is cached. provideBoxed only boxes
 * the int.
 */
public final class IntegerProvider implements Factory<Integer> {

  public final RefreshModule provider;

  public IntegerProvider(RefreshModule provider) {
    this.provider = provider;
  }

  @Override
  public Integer get() {

    return provideBoxed(provider);
  }

  public static IntegerProvider create(RefreshModule provider) {
    return new IntegerProvider(provider);
  }

  public static Integer provideBoxed(RefreshModule instance) {
    return provideInt(instance);
  }

  public static int provideInt(RefreshModule instance) {
    return instance.provideSourceType();
  }
}
