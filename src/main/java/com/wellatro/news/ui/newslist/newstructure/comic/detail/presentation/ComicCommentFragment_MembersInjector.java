/*
 * Fills the fragment's three injected fields, presenter, list view and adapter, each from its own
 * provider. A call to injectMembers sets them in that order.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicCommentFragment_MembersInjector implements MembersInjector<ComicCommentFragment> {
  @Override
  public void injectMembers(ComicCommentFragment instance) {
    // The providers are read on every call, so injecting the same fragment again replaces all
    // three fields with whatever the providers return at that moment.
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  private final Provider<ComicCommentPresenter> presenterProvider;

  private final Provider<ComicCommentRefreshListView> listViewProvider;

  private final Provider<ComicCommentAdapter> adapterProvider;

  public ComicCommentFragment_MembersInjector(
      Provider<ComicCommentPresenter> presenterProvider,
      Provider<ComicCommentRefreshListView> listViewProvider,
      Provider<ComicCommentAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * These static setters write the fragment's fields directly. For that reason the fragment keeps
   * them public and non-final.
   */
  public static void injectPresenter(ComicCommentFragment instance, ComicCommentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(ComicCommentFragment instance, ComicCommentRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(ComicCommentFragment instance, ComicCommentAdapter adapter) {
    instance.adapter = adapter;
  }
}
