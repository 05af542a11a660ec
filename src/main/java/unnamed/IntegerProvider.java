package unnamed;

import dagger.internal.Factory;

/**
 * Asks RefreshModule10 for the source type on every get; nothing is cached. provideBoxed only boxes
 * the int.
 */
public final class IntegerProvider implements Factory<Integer> {

  public final RefreshModule10 provider;

  public IntegerProvider(RefreshModule10 provider) {
    this.provider = provider;
  }

  @Override
  public Integer get() {

    return provideBoxed(provider);
  }

  public static IntegerProvider create(RefreshModule10 provider) {
    return new IntegerProvider(provider);
  }

  public static Integer provideBoxed(RefreshModule10 instance) {
    return provideInt(instance);
  }

  public static int provideInt(RefreshModule10 instance) {
    return instance.provideSourceType();
  }
}
