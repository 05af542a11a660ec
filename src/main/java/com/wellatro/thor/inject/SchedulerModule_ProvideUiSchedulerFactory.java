/*
 * Dagger factory that supplies the UI Scheduler from a SchedulerModule. get() calls
 * provideInstance, which calls proxyProvideUiScheduler, which calls the module's
 * provideUiScheduler and rejects a null result.
 */
package com.wellatro.thor.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulerModule_ProvideUiSchedulerFactory implements Factory<Scheduler> {
  public final SchedulerModule module;

  public SchedulerModule_ProvideUiSchedulerFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(SchedulerModule module) {
    return proxyProvideUiScheduler(module);
  }

  /**
   * Static entry point that wraps a module instance. The factory keeps that reference and asks it
   * again on every get().
   */
  public static SchedulerModule_ProvideUiSchedulerFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideUiSchedulerFactory(module);
  }

  public static Scheduler proxyProvideUiScheduler(SchedulerModule instance) {
    // checkNotNull throws with this message if the module returns null, because the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.provideUiScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
