/*
 * Dagger Factory that resolves a Context and passes it to
 * SearchKuaiShouDeclaration.provideDecoration, building a new spacing decoration on each get().
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchKuaiShouDeclaration_ProvideDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  /**
   * Resolved on every get() to read the spacing dimension.
   */
  public final Provider<Context> contextProvider;

  public SearchKuaiShouDeclaration_ProvideDecorationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideInstance(contextProvider);
  }

  public static RecyclerView.ItemDecoration provideInstance(Provider<Context> contextProvider) {
    // The Context is obtained first, and only then is the decoration built from its resources.
    return proxyProvideDecoration(contextProvider.get());
  }

  public static SearchKuaiShouDeclaration_ProvideDecorationFactory create(Provider<Context> contextProvider) {
    return new SearchKuaiShouDeclaration_ProvideDecorationFactory(contextProvider);
  }

  public static RecyclerView.ItemDecoration proxyProvideDecoration(Context context) {
    // Unlike the grid decoration binding, this one is non-nullable, so a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(SearchKuaiShouDeclaration.provideDecoration(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
