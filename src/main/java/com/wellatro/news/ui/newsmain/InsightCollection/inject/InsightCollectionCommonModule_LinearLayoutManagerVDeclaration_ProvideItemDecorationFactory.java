/*
 * Dagger factory that supplies the RecyclerView.ItemDecoration from a
 * LinearLayoutManagerVDeclaration module. get calls provideInstance, which calls
 * proxyProvideItemDecoration, which calls the module's provideItemDecoration; that method returns
 * null, so every call yields null.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class InsightCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  /**
   * Fixed at construction, and every get asks it again; DaggerInsightCollectionFeedComponent wraps
   * this factory in DoubleCheck.
   */
  public final InsightCollectionCommonModule$LinearLayoutManagerVDeclaration module;

  public InsightCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemDecorationFactory(
      InsightCollectionCommonModule$LinearLayoutManagerVDeclaration module) {
    this.module = module;
  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration get() {
    return provideInstance(module);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideInstance(
      InsightCollectionCommonModule$LinearLayoutManagerVDeclaration module) {
    return proxyProvideItemDecoration(module);
  }

  public static InsightCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemDecorationFactory create(
      InsightCollectionCommonModule$LinearLayoutManagerVDeclaration module) {
    return new InsightCollectionCommonModule_LinearLayoutManagerVDeclaration_ProvideItemDecorationFactory(module);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(
      InsightCollectionCommonModule$LinearLayoutManagerVDeclaration instance) {
    // Unlike the layout manager factory there is no null check, because the provider method is
    // @Nullable.
    return instance.provideItemDecoration();
  }
}
