/*
 * Supplies the three-column staggered grid layout manager from
 * KuaishouThemeModule.provideLayoutManager, checking that the result is not null because the
 * provider method is not @Nullable.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KuaishouThemeModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * Stateless, so create() returns this one shared instance.
   */
  private static final KuaishouThemeModule_ProvideLayoutManagerFactory INSTANCE =
      new KuaishouThemeModule_ProvideLayoutManagerFactory();

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance();
  }

  /**
   * Nothing is cached here, so each call produces a new StaggeredGridLayoutManager.
   */
  public static RecyclerView.LayoutManager provideInstance() {
    return proxyProvideLayoutManager();
  }

  public static KuaishouThemeModule_ProvideLayoutManagerFactory create() {
    return INSTANCE;
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager() {
    return Preconditions.checkNotNull(
        KuaishouThemeModule.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
