/*
 * Provides the list's item animator by calling OlympicListDeclarations.provideItemAnimator on
 * every get(), so each call yields a new CardItemAnimator with change animations off. No null
 * check is made because the method is @Nullable.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class OlympicListDeclarations_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  /**
   * No dependencies, so create() always returns this one instance.
   */
  private static final OlympicListDeclarations_ProvideItemAnimatorFactory INSTANCE =
      new OlympicListDeclarations_ProvideItemAnimatorFactory();

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return provideInstance();
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideInstance() {
    return proxyProvideItemAnimator();
  }

  public static OlympicListDeclarations_ProvideItemAnimatorFactory create() {
    return INSTANCE;
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyProvideItemAnimator() {
    return OlympicListDeclarations.provideItemAnimator();
  }
}
