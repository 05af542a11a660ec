/*
 * Dagger factory for the module's UI scheduler, the Android main-thread scheduler; create wraps a
 * module instance, and each get goes through provideInstance to the proxy.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ComicWebReaderModule_ProvideUiSchedulerFactory implements Factory<Scheduler> {
  public final ComicWebReaderModule module;

  public ComicWebReaderModule_ProvideUiSchedulerFactory(ComicWebReaderModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(ComicWebReaderModule module) {
    return proxyProvideUiScheduler(module);
  }

  public static ComicWebReaderModule_ProvideUiSchedulerFactory create(ComicWebReaderModule module) {
    return new ComicWebReaderModule_ProvideUiSchedulerFactory(module);
  }

  public static Scheduler proxyProvideUiScheduler(ComicWebReaderModule instance) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null; otherwise the scheduler is returned unchanged.
    return Preconditions.checkNotNull(instance.provideUiScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
