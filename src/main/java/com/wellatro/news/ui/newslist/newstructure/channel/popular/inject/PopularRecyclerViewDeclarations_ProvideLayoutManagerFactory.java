/*
 * Dagger factory for the popular channel's layout manager. Each get call asks the context provider
 * for a Context, calls PopularRecyclerViewDeclarations.provideLayoutManager and rejects a null
 * result, because that provider is not marked nullable.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopularRecyclerViewDeclarations_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<Context> contextProvider;

  public PopularRecyclerViewDeclarations_ProvideLayoutManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // Nothing is cached here; each call builds a fresh layout manager from the current context.
    return provideInstance(contextProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(Provider<Context> contextProvider) {
    return proxyProvideLayoutManager(contextProvider.get());
  }

  public static PopularRecyclerViewDeclarations_ProvideLayoutManagerFactory create(Provider<Context> contextProvider) {
    return new PopularRecyclerViewDeclarations_ProvideLayoutManagerFactory(contextProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(Context context) {
    // If provideLayoutManager ever returns null, checkNotNull throws a NullPointerException with
    // this message instead of passing null to the list.
    return Preconditions.checkNotNull(PopularRecyclerViewDeclarations.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
