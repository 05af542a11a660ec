/*
 * Dagger Factory for the daily list's item animator. The module method takes no inputs, so one
 * shared instance of this factory serves every caller. Each get still builds a new
 * CardItemAnimator through DailyListDeclarations.provideItemAnimator.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class DailyListDeclarations_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  private static final DailyListDeclarations_ProvideItemAnimatorFactory INSTANCE = new DailyListDeclarations_ProvideItemAnimatorFactory();

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return provideInstance();
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideInstance() {
    return proxyProvideItemAnimator();
  }

  public static DailyListDeclarations_ProvideItemAnimatorFactory create() {
    return INSTANCE;
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyProvideItemAnimator() {
    return DailyListDeclarations.provideItemAnimator();
  }
}
