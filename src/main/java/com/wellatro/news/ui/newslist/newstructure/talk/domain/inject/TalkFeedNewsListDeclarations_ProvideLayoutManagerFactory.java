/*
 * Dagger factory for the RecyclerView layout manager binding. It keeps a Context provider,
 * resolves it on each get(), and passes it to TalkFeedNewsListDeclarations.provideLayoutManager.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TalkFeedNewsListDeclarations_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  public final Provider<Context> contextProvider;

  public TalkFeedNewsListDeclarations_ProvideLayoutManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(contextProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(Provider<Context> contextProvider) {
    return proxyProvideLayoutManager(contextProvider.get());
  }

  public static TalkFeedNewsListDeclarations_ProvideLayoutManagerFactory create(
      Provider<Context> contextProvider) {
    return new TalkFeedNewsListDeclarations_ProvideLayoutManagerFactory(contextProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(Context context) {
    // This binding is not nullable, so a null layout manager would throw here with the quoted
    // message. The declaring method always returns a new StaggeredGridLayoutManager, so the check
    // passes today.
    return Preconditions.checkNotNull(TalkFeedNewsListDeclarations.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
