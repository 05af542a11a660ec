/*
 * Supplies an RxJava Scheduler for injection by asking ComicDetailPageModule.providesUIScheduler
 * for it. get() hands the stored module to provideInstance, which goes through
 * proxyProvidesUIScheduler. There Preconditions.checkNotNull turns a null result into a
 * NullPointerException with the given message instead of passing null on.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ComicDetailPageModule_ProvidesUISchedulerFactory implements Factory<Scheduler> {
  public final ComicDetailPageModule module;

  public ComicDetailPageModule_ProvidesUISchedulerFactory(ComicDetailPageModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(ComicDetailPageModule module) {
    return proxyProvidesUIScheduler(module);
  }

  public static ComicDetailPageModule_ProvidesUISchedulerFactory create(
      ComicDetailPageModule module) {
    return new ComicDetailPageModule_ProvidesUISchedulerFactory(module);
  }

  public static Scheduler proxyProvidesUIScheduler(ComicDetailPageModule instance) {
    return Preconditions.checkNotNull(
        instance.providesUIScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
