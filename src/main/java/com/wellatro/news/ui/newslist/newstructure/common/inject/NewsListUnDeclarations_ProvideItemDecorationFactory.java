/*
 * Dagger factory that supplies the news list's RecyclerView item decoration. get() takes a Context
 * from the injected provider and passes it to NewsListUnDeclarations.provideItemDecoration. The
 * binding is @Nullable, so a null result reaches the injection site unchecked.
 */
package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListUnDeclarations_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  public final Provider<Context> contextProvider;

  public NewsListUnDeclarations_ProvideItemDecorationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration get() {
    // Nothing is cached here. Each get() fetches the Context again and calls the module method
    // again.
    return provideInstance(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideInstance(Provider<Context> contextProvider) {
    return proxyProvideItemDecoration(contextProvider.get());
  }

  public static NewsListUnDeclarations_ProvideItemDecorationFactory create(
      Provider<Context> contextProvider) {
    return new NewsListUnDeclarations_ProvideItemDecorationFactory(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(Context context) {
    return NewsListUnDeclarations.provideItemDecoration(context);
  }
}
