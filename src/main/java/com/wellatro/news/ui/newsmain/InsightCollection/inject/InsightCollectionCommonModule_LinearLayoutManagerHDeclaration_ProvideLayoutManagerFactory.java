/*
 * Dagger factory that supplies the horizontal RecyclerView.LayoutManager from a
 * LinearLayoutManagerHDeclaration module and a Provider<Context>. get calls provideInstance, which
 * resolves the Context and passes it to proxyProvideLayoutManager, which calls the module and
 * rejects a null result. The factory keeps no instance of its own, so each get builds a new layout
 * manager.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  public final InsightCollectionCommonModule$LinearLayoutManagerHDeclaration module;

  /**
   * Read on every get, so the Context is resolved when a layout manager is built, not when the
   * factory is created.
   */
  public final Provider<Context> contextProvider;

  public InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideLayoutManagerFactory(
      InsightCollectionCommonModule$LinearLayoutManagerHDeclaration module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(
      InsightCollectionCommonModule$LinearLayoutManagerHDeclaration module,
      Provider<Context> contextProvider) {
    // The Context is fetched here, just before the module call, so a provider that supplies it
    // lazily is asked only when a layout manager is actually needed.
    return proxyProvideLayoutManager(module, contextProvider.get());
  }

  public static InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideLayoutManagerFactory create(
      InsightCollectionCommonModule$LinearLayoutManagerHDeclaration module,
      Provider<Context> contextProvider) {
    return new InsightCollectionCommonModule_LinearLayoutManagerHDeclaration_ProvideLayoutManagerFactory(module, contextProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      InsightCollectionCommonModule$LinearLayoutManagerHDeclaration instance, Context context) {
    // provideLayoutManager is not @Nullable, so a null return is turned into a
    // NullPointerException with this message instead of being passed to the recycler view.
    return Preconditions.checkNotNull(instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
