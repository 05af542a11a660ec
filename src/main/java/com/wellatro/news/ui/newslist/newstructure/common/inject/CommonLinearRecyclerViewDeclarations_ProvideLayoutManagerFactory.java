/*
 * Dagger factory for the layout manager. get resolves a Context from its provider and hands it,
 * together with the stored module instance, to provideLayoutManager. Unlike the item animator and
 * item decoration bindings, this one is not @Nullable, so the result is checked before it is
 * returned.
 */
package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  public final CommonLinearRecyclerViewDeclarations module;

  public final Provider<Context> contextProvider;

  public CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory(
      CommonLinearRecyclerViewDeclarations module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      CommonLinearRecyclerViewDeclarations module, Provider<Context> contextProvider) {
    return proxyProvideLayoutManager(module, contextProvider.get());
  }

  public static CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory create(
      CommonLinearRecyclerViewDeclarations module, Provider<Context> contextProvider) {
    return new CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory(module, contextProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      CommonLinearRecyclerViewDeclarations instance, Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so injection fails at once instead of handing a null layout manager to the
    // list.
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
