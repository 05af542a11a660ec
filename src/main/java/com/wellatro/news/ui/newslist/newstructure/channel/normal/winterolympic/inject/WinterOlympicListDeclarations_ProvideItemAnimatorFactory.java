/*
 * Dagger factory for the refresh-scoped item animator. It has no dependencies, so a single shared
 * factory serves every caller, and each get() delegates to the module for a new animator.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class WinterOlympicListDeclarations_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  /**
   * One stateless instance is enough because there are no providers to hold.
   */
  private static final WinterOlympicListDeclarations_ProvideItemAnimatorFactory INSTANCE = new WinterOlympicListDeclarations_ProvideItemAnimatorFactory();

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return provideInstance();
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideInstance() {
    // No null check is applied because the module method is marked @Nullable.
    return proxyProvideItemAnimator();
  }

  public static WinterOlympicListDeclarations_ProvideItemAnimatorFactory create() {
    return INSTANCE;
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyProvideItemAnimator() {
    return WinterOlympicListDeclarations.provideItemAnimator();
  }
}
