/*
 * Dagger factory for the list's layout manager. It reads a Context from its provider on each get()
 * and asks the module for a new crash-catching linear layout manager. Unlike the animator and
 * decoration factories, it rejects a null result, because the module method is not @Nullable.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WinterOlympicListDeclarations_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<Context> contextProvider;

  public WinterOlympicListDeclarations_ProvideLayoutManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(contextProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(Provider<Context> contextProvider) {
    // A new layout manager for each call; reuse within a refresh scope depends on how the
    // component wraps this factory.
    return proxyProvideLayoutManager(contextProvider.get());
  }

  public static WinterOlympicListDeclarations_ProvideLayoutManagerFactory create(
      Provider<Context> contextProvider) {
    return new WinterOlympicListDeclarations_ProvideLayoutManagerFactory(contextProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(Context context) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of passing null to the list.
    return Preconditions.checkNotNull(WinterOlympicListDeclarations.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
