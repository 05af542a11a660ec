/*
 * Supplies the list's divider decoration: get resolves a Context from the provider and passes it
 * to BProfileListFeedModule.provideItemDecoration, which loads four drawables through that
 * Context.
 */
package com.wellatro.news.profile.business.inject;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BProfileListFeedModule_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  public final Provider<Context> contextProvider;

  public BProfileListFeedModule_ProvideItemDecorationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Nullable
  @Override
  public RecyclerView.ItemDecoration get() {
    return provideInstance(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideInstance(Provider<Context> contextProvider) {
    // The Context matters here, because the module reads resources through it to load the divider
    // drawables.
    return proxyProvideItemDecoration(contextProvider.get());
  }

  public static BProfileListFeedModule_ProvideItemDecorationFactory create(
      Provider<Context> contextProvider) {
    return new BProfileListFeedModule_ProvideItemDecorationFactory(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(Context context) {
    // No null check, in line with the @Nullable binding; the shown module returns a new decoration
    // on every call.
    return BProfileListFeedModule.provideItemDecoration(context);
  }
}
