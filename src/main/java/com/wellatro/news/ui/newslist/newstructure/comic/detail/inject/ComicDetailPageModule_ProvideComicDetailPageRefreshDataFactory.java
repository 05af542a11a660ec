/*
 * Dagger factory that exposes the RefreshData stored in ComicDetailPageModule. create() wraps the
 * module, and get() goes through provideInstance and the proxy to the module's getter. Each call
 * returns the module's current field value, and the factory keeps no copy of its own.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComicDetailPageModule_ProvideComicDetailPageRefreshDataFactory implements Factory<RefreshData> {
  public final ComicDetailPageModule module;

  public ComicDetailPageModule_ProvideComicDetailPageRefreshDataFactory(
      ComicDetailPageModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshData provideInstance(ComicDetailPageModule module) {
    return proxyProvideComicDetailPageRefreshData(module);
  }

  public static ComicDetailPageModule_ProvideComicDetailPageRefreshDataFactory create(
      ComicDetailPageModule module) {
    return new ComicDetailPageModule_ProvideComicDetailPageRefreshDataFactory(module);
  }

  public static RefreshData proxyProvideComicDetailPageRefreshData(ComicDetailPageModule instance) {
    // Throws a NullPointerException with this message when the module's refreshData field is null,
    // so missing page data fails when it is provided rather than later when it is used.
    return Preconditions.checkNotNull(instance.provideComicDetailPageRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
