/*
 * Dagger factory that supplies the news list's RecyclerView layout manager by passing the
 * provider's Context to NewsListUnDeclarations.provideLayoutManager.
 */
package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsListUnDeclarations_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  public final Provider<Context> contextProvider;

  public NewsListUnDeclarations_ProvideLayoutManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(contextProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(Provider<Context> contextProvider) {
    return proxyProvideLayoutManager(contextProvider.get());
  }

  public static NewsListUnDeclarations_ProvideLayoutManagerFactory create(
      Provider<Context> contextProvider) {
    return new NewsListUnDeclarations_ProvideLayoutManagerFactory(contextProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(Context context) {
    // This binding is not @Nullable, unlike the item decoration. A null from the module method
    // therefore makes checkNotNull throw a NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(
        NewsListUnDeclarations.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
