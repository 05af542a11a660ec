package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Each get() calls the module again; nothing is cached here.
 */
public final class LifecycleOwnerFactory implements Provider2<LifecycleOwner> {
  public final LifecycleModule module;

  public LifecycleOwnerFactory(LifecycleModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return proxyProvideLifecycleOwner(module);
  }

  public static LifecycleOwnerFactory create(LifecycleModule module) {
    return new LifecycleOwnerFactory(module);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(LifecycleModule instance) {
    return provideLifecycleOwner(instance);
  }

  public static LifecycleOwner provideLifecycleOwner(LifecycleModule instance) {
    // If lifecycleOwner() returns null, this throws instead of returning null.
    return Preconditions.checkNotNull(instance.lifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
