/*
 * Provides the list's item animator by delegating to KuaishouThemeModule.provideItemAnimator,
 * which returns null. Because that method is @Nullable, no null check is applied and get() returns
 * null as is.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class KuaishouThemeModule_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  /**
   * The factory has no dependencies, so create() hands back this one shared instance.
   */
  private static final KuaishouThemeModule_ProvideItemAnimatorFactory INSTANCE =
      new KuaishouThemeModule_ProvideItemAnimatorFactory();

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return provideInstance();
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideInstance() {
    return proxyProvideItemAnimator();
  }

  public static KuaishouThemeModule_ProvideItemAnimatorFactory create() {
    return INSTANCE;
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyProvideItemAnimator() {
    return KuaishouThemeModule.provideItemAnimator();
  }
}
