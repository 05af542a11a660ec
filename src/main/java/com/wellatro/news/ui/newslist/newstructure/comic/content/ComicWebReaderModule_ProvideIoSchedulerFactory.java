/*
 * Dagger factory that returns the module's IO scheduler; get, provideInstance and the proxy all
 * end in the module call, and a null result becomes a NullPointerException with the message shown.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ComicWebReaderModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  public final ComicWebReaderModule module;

  public ComicWebReaderModule_ProvideIoSchedulerFactory(ComicWebReaderModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // No cache is kept here, so each call asks the module again.
    return provideInstance(module);
  }

  public static Scheduler provideInstance(ComicWebReaderModule module) {
    return proxyProvideIoScheduler(module);
  }

  public static ComicWebReaderModule_ProvideIoSchedulerFactory create(
      ComicWebReaderModule module) {
    return new ComicWebReaderModule_ProvideIoSchedulerFactory(module);
  }

  public static Scheduler proxyProvideIoScheduler(ComicWebReaderModule instance) {
    return Preconditions.checkNotNull(instance.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
