/*
 * Dagger factory that supplies the IO Scheduler from a SchedulerModule. get() calls
 * provideInstance, which calls proxyProvideIoScheduler, which calls the module's
 * provideIoScheduler and rejects a null result.
 */
package com.wellatro.thor.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulerModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  public final SchedulerModule module;

  public SchedulerModule_ProvideIoSchedulerFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(SchedulerModule module) {
    return proxyProvideIoScheduler(module);
  }

  /**
   * Static entry point that wraps a module instance. The factory keeps that reference and asks it
   * again on every get().
   */
  public static SchedulerModule_ProvideIoSchedulerFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideIoSchedulerFactory(module);
  }

  public static Scheduler proxyProvideIoScheduler(SchedulerModule instance) {
    // checkNotNull throws with this message if the module returns null, because the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
