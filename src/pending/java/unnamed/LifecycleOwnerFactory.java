package unnamed;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.beehive.LifecycleModule;

/**
 * Each get() calls the module again; nothing is cached here.
 */
public final class LifecycleOwnerFactory implements Factory<LifecycleOwner> {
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
