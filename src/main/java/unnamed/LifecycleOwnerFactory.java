/*
 * Dagger factory that supplies a LifecycleOwner by asking the held UGCModule for it. get() goes
 * through proxyProvideLifecycleOwner into provideLifecycleOwner, which calls the module again on
 * every call. Nothing is cached here, so any reuse of one instance depends on the scoping applied
 * by whatever wraps this factory. create() and the constructor are equivalent ways to build it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCModule;

public final class LifecycleOwnerFactory implements Factory<LifecycleOwner> {
  public final UGCModule module;

  public LifecycleOwnerFactory(UGCModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return proxyProvideLifecycleOwner(module);
  }

  public static LifecycleOwnerFactory create(UGCModule module) {
    return new LifecycleOwnerFactory(module);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(UGCModule instance) {
    return provideLifecycleOwner(instance);
  }

  public static LifecycleOwner provideLifecycleOwner(UGCModule instance) {
    // If provideLifecycleOwner() returns null, this throws instead of returning null.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
