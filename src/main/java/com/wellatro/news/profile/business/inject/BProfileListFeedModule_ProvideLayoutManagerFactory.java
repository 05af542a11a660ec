/*
 * Supplies the list layout manager. Each get pulls a Context from the provider and calls the
 * static module method, which builds a SafeLinearLayoutManager.
 */
package com.wellatro.news.profile.business.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BProfileListFeedModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  public final Provider<Context> contextProvider;

  public BProfileListFeedModule_ProvideLayoutManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public RecyclerView.LayoutManager get() {
    return provideInstance(contextProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(Provider<Context> contextProvider) {
    // The Context is resolved per call, and each call builds a new manager unless a scoped wrapper
    // caches the result.
    return proxyProvideLayoutManager(contextProvider.get());
  }

  public static BProfileListFeedModule_ProvideLayoutManagerFactory create(
      Provider<Context> contextProvider) {
    return new BProfileListFeedModule_ProvideLayoutManagerFactory(contextProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(Context context) {
    // The binding is non-null, so a null manager throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(BProfileListFeedModule.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
