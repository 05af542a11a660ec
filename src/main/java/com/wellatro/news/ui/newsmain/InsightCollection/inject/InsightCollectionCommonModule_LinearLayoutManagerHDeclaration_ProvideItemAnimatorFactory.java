/*
 * Dagger factory that supplies the RecyclerView.ItemAnimator from a
 * LinearLayoutManagerHDeclaration module. get calls provideInstance, which calls
 * proxyProvideItemAnimator, which calls the module's provideItemAnimator; that method returns
 * null, so every call yields null.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  /**
   * Fixed at construction, and every get asks it again; any caching is left to a wrapper such as
   * DoubleCheck.
   */
  public final InsightCollectionCommonModule$LinearLayoutManagerHDeclaration module;

  public InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemAnimatorFactory(
      InsightCollectionCommonModule$LinearLayoutManagerHDeclaration module) {
    this.module = module;
  }

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return provideInstance(module);
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideInstance(
      InsightCollectionCommonModule$LinearLayoutManagerHDeclaration module) {
    return proxyProvideItemAnimator(module);
  }

  public static InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemAnimatorFactory create(
      InsightCollectionCommonModule$LinearLayoutManagerHDeclaration module) {
    return new InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemAnimatorFactory(module);
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyProvideItemAnimator(
      InsightCollectionCommonModule$LinearLayoutManagerHDeclaration instance) {
    // Unlike the layout manager factory there is no null check, because the provider method is
    // @Nullable.
    return instance.provideItemAnimator();
  }
}
