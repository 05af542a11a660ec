/*
 * Dagger factory for the popular channel's item animator; every get call delegates to
 * PopularRecyclerViewDeclarations.provideItemAnimator and may return null.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class PopularRecyclerViewDeclarations_ProvideItemAnimatorFactory
    implements Factory<RecyclerView.ItemAnimator> {
  /**
   * The provider needs no inputs, so create always returns this one shared instance.
   */
  private static final PopularRecyclerViewDeclarations_ProvideItemAnimatorFactory INSTANCE = new PopularRecyclerViewDeclarations_ProvideItemAnimatorFactory();

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return provideInstance();
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideInstance() {
    return proxyProvideItemAnimator();
  }

  public static PopularRecyclerViewDeclarations_ProvideItemAnimatorFactory create() {
    return INSTANCE;
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyProvideItemAnimator() {
    // No null check follows because the provider method is marked nullable.
    return PopularRecyclerViewDeclarations.provideItemAnimator();
  }
}
