/*
 * Dagger factory for the news list layout manager. Each get pulls a Context from the provider and
 * calls the static NewsListDeclarations.provideLayoutManager, then checks the result for null.
 */
package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsListDeclarations_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  public final Provider<Context> contextProvider;

  public NewsListDeclarations_ProvideLayoutManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(contextProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(Provider<Context> contextProvider) {
    return proxyProvideLayoutManager(contextProvider.get());
  }

  public static NewsListDeclarations_ProvideLayoutManagerFactory create(
      Provider<Context> contextProvider) {
    return new NewsListDeclarations_ProvideLayoutManagerFactory(contextProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(Context context) {
    // The binding is not @Nullable, so a null result throws a NullPointerException with this
    // message instead of reaching the list.
    return Preconditions.checkNotNull(
        NewsListDeclarations.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
