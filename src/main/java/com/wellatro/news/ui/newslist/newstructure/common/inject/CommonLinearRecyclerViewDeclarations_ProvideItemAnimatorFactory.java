/*
 * Dagger factory that supplies the RecyclerView item animator by calling provideItemAnimator on
 * the stored CommonLinearRecyclerViewDeclarations module instance. get, provideInstance and
 * proxyProvideItemAnimator form a plain chain of delegation. The binding is @Nullable, so the
 * result is returned without a null check.
 */
package com.wellatro.news.ui.newslist.newstructure.common.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  /**
   * The module instance is supplied through create, and every get call reaches its
   * provideItemAnimator method.
   */
  public final CommonLinearRecyclerViewDeclarations module;

  public CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory(CommonLinearRecyclerViewDeclarations module) {
    this.module = module;
  }

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return provideInstance(module);
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideInstance(CommonLinearRecyclerViewDeclarations module) {
    return proxyProvideItemAnimator(module);
  }

  public static CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory create(CommonLinearRecyclerViewDeclarations module) {
    return new CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory(module);
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyProvideItemAnimator(CommonLinearRecyclerViewDeclarations instance) {
    return instance.provideItemAnimator();
  }
}
