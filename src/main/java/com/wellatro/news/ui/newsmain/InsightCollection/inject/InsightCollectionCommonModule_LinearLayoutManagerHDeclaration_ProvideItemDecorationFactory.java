/*
 * Dagger factory that supplies the RecyclerView.ItemDecoration from a
 * LinearLayoutManagerHDeclaration module. get calls provideInstance, which calls
 * proxyProvideItemDecoration, which calls the module's provideItemDecoration.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  /**
   * Fixed at construction; the factory itself keeps no instance, so each get produces a new
   * decoration.
   */
  public final InsightCollectionCommonModule$LinearLayoutManagerHDeclaration module;

  public InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemDecorationFactory(
      InsightCollectionCommonModule$LinearLayoutManagerHDeclaration module) {
    this.module = module;
  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration get() {
    return provideInstance(module);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideInstance(
      InsightCollectionCommonModule$LinearLayoutManagerHDeclaration module) {
    return proxyProvideItemDecoration(module);
  }

  public static InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemDecorationFactory create(
      InsightCollectionCommonModule$LinearLayoutManagerHDeclaration module) {
    return new InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideItemDecorationFactory(module);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(
      InsightCollectionCommonModule$LinearLayoutManagerHDeclaration instance) {
    // Each call builds a new HorizontalSpaceItemDecoration with dp-converted spacing, and the
    // result is not null-checked because the method is @Nullable.
    return instance.provideItemDecoration();
  }
}
