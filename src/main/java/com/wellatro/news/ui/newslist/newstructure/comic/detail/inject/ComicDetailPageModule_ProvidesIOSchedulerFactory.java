/*
 * Dagger factory for the IO scheduler binding of ComicDetailPageModule. get() routes through
 * provideInstance and the proxy to the module method, which returns RxJava's Schedulers.io(). This
 * factory caches nothing, so each call asks the module again.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ComicDetailPageModule_ProvidesIOSchedulerFactory implements Factory<Scheduler> {
  public final ComicDetailPageModule module;

  public ComicDetailPageModule_ProvidesIOSchedulerFactory(ComicDetailPageModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  /**
   * Takes only the module, because the IO scheduler method has no dependencies.
   */
  public static Scheduler provideInstance(ComicDetailPageModule module) {
    return proxyProvidesIOScheduler(module);
  }

  public static ComicDetailPageModule_ProvidesIOSchedulerFactory create(
      ComicDetailPageModule module) {
    return new ComicDetailPageModule_ProvidesIOSchedulerFactory(module);
  }

  public static Scheduler proxyProvidesIOScheduler(ComicDetailPageModule instance) {
    // Throws a NullPointerException with this message if the module method ever returns null.
    return Preconditions.checkNotNull(instance.providesIOScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
