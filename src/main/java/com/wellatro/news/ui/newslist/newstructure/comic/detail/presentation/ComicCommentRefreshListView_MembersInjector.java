/*
 * Applies the injected decoration and adapter to an existing ComicCommentRefreshListView by
 * calling its injected methods rather than writing fields.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicCommentRefreshListView_MembersInjector implements MembersInjector<ComicCommentRefreshListView> {
  private final Provider<ComicCommentItemDecoration> decorationProvider;

  private final Provider<ComicCommentAdapter> adapterProvider;

  public ComicCommentRefreshListView_MembersInjector(
      Provider<ComicCommentItemDecoration> decorationProvider,
      Provider<ComicCommentAdapter> adapterProvider) {
    this.decorationProvider = decorationProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Calling this on a view that was already injected adds a second decoration, because
   * getDecoration appends.
   */
  @Override
  public void injectMembers(ComicCommentRefreshListView instance) {
    injectGetDecoration(instance, decorationProvider.get());
    injectSetRefreshAdapter(instance, adapterProvider.get());
  }

  public static void injectGetDecoration(ComicCommentRefreshListView instance,
      ComicCommentItemDecoration decoration) {
    instance.getDecoration(decoration);
  }

  /**
   * setRefreshAdapter passes the adapter to RecyclerView.setAdapter, which replaces any previous
   * adapter.
   */
  public static void injectSetRefreshAdapter(ComicCommentRefreshListView instance,
      ComicCommentAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }
}
