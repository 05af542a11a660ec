/*
 * Stateless factory that yields the list module's CardItemAnimator; create hands back the one
 * shared INSTANCE.
 */
package com.wellatro.news.profile.business.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class BProfileListFeedModule_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  public BProfileListFeedModule_ProvideItemAnimatorFactory() {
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

  public static BProfileListFeedModule_ProvideItemAnimatorFactory create() {
    return INSTANCE;
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyProvideItemAnimator() {
    // Static call because the module is abstract; each call receives a new CardItemAnimator from
    // the module.
    return BProfileListFeedModule.provideItemAnimator();
  }

  /**
   * The factory has no fields, so a single instance serves every create call.
   */
  public static final BProfileListFeedModule_ProvideItemAnimatorFactory INSTANCE = new BProfileListFeedModule_ProvideItemAnimatorFactory();
}
