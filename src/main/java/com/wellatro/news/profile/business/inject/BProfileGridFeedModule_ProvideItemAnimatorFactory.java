/*
 * Stateless factory that yields the grid module's item animator, which is null; create returns the
 * one shared INSTANCE rather than building a new factory.
 */
package com.wellatro.news.profile.business.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class BProfileGridFeedModule_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  public BProfileGridFeedModule_ProvideItemAnimatorFactory() {
  }

  @Nullable
  @Override
  public RecyclerView.ItemAnimator get() {
    return provideInstance();
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideInstance() {
    return proxyProvideItemAnimator();
  }

  public static BProfileGridFeedModule_ProvideItemAnimatorFactory create() {
    return INSTANCE;
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyProvideItemAnimator() {
    // Calls the static module method directly, since the module is abstract and needs no instance.
    return BProfileGridFeedModule.provideItemAnimator();
  }

  /**
   * The factory has no fields, so one instance serves every create call.
   */
  public static final BProfileGridFeedModule_ProvideItemAnimatorFactory INSTANCE = new BProfileGridFeedModule_ProvideItemAnimatorFactory();
}
