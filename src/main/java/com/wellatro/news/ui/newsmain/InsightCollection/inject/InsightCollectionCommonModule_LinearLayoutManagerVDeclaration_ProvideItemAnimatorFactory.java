/*
 * Dagger factory that supplies the RecyclerView.ItemAnimator from a
 * LinearLayoutManagerVDeclaration module. get calls provideInstance, which calls
 * proxyProvideItemAnimator, which calls the module's provideItemAnimator; that method returns
 * null, so every call yields null.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class InsightCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  /**
   * Fixed at construction, and every get asks it again; DaggerInsightCollectionFeedComponent wraps
   * this factory in DoubleCheck.
   */
  public final InsightCollectionCommonModule$LinearLayoutManagerVDeclaration module;

  public InsightCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemAnimatorFactory(
      InsightCollectionCommonModule$LinearLayoutManagerVDeclaration module) {
    this.module = module;
  }

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return provideInstance(module);
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideInstance(
      InsightCollectionCommonModule$LinearLayoutManagerVDeclaration module) {
    return proxyProvideItemAnimator(module);
  }

  public static InsightCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemAnimatorFactory create(
      InsightCollectionCommonModule$LinearLayoutManagerVDeclaration module) {
    return new InsightCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemAnimatorFactory(module);
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyProvideItemAnimator(
      InsightCollectionCommonModule$LinearLayoutManagerVDeclaration instance) {
    // Unlike the layout manager factory there is no null check, because the provider method is
    // @Nullable.
    return instance.provideItemAnimator();
  }
}
