/*
 * Exposes UGCModule.provideLifecycleOwner as a Factory. get calls provideInstance, which goes to
 * the static proxy. The proxy calls the module and throws NullPointerException with the shown
 * message if the result is null.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.inject;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UGCModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  public final UGCModule module;

  public UGCModule_ProvideLifecycleOwnerFactory(UGCModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module);
  }

  public static LifecycleOwner provideInstance(UGCModule module) {
    return proxyProvideLifecycleOwner(module);
  }

  public static UGCModule_ProvideLifecycleOwnerFactory create(UGCModule module) {
    return new UGCModule_ProvideLifecycleOwnerFactory(module);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(UGCModule instance) {
    // A context that is not a LifecycleOwner fails in the module's cast before this null check
    // runs.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
