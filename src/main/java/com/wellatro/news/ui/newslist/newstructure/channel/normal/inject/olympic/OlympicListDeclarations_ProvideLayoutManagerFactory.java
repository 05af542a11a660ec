/*
 * Supplies the linear layout manager: get() takes the Context from its provider and calls
 * OlympicListDeclarations.provideLayoutManager. If null comes back, it throws a
 * NullPointerException with the non-@Nullable message.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OlympicListDeclarations_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * Read on every get(), so each layout manager is built against whatever Context the provider
   * returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public OlympicListDeclarations_ProvideLayoutManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(contextProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(Provider<Context> contextProvider) {
    return proxyProvideLayoutManager(contextProvider.get());
  }

  /**
   * Unlike the stateless animator factory, this one holds a provider, so create() builds a new
   * instance each time.
   */
  public static OlympicListDeclarations_ProvideLayoutManagerFactory create(
      Provider<Context> contextProvider) {
    return new OlympicListDeclarations_ProvideLayoutManagerFactory(contextProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(Context context) {
    return Preconditions.checkNotNull(
        OlympicListDeclarations.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
