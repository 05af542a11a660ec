/*
 * Dagger factory for the item decoration. Each get reads a Context from the provider and passes it
 * to the static CommonLinearRecyclerViewDeclarations.provideItemDecoration, so no module instance
 * is held. The binding is @Nullable, so a null decoration passes through without a check.
 */
package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  public final Provider<Context> contextProvider;

  public CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration get() {
    return provideInstance(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideInstance(
      Provider<Context> contextProvider) {
    // The Context is fetched from the provider on every call rather than cached in the factory.
    return proxyProvideItemDecoration(contextProvider.get());
  }

  public static CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory create(
      Provider<Context> contextProvider) {
    return new CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(Context context) {
    return CommonLinearRecyclerViewDeclarations.provideItemDecoration(context);
  }
}
