/*
 * Fills the three @Inject fields of a LikeHistoryFragment from providers. injectMembers calls
 * get() on each provider every time it runs, so whether fragments share the same presenter, list
 * view or adapter depends only on the providers passed in. The static inject* helpers each write a
 * single field and can be called directly with a ready value, without any provider.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeHistoryFragment_MembersInjector
        implements MembersInjector<LikeHistoryFragment> {
  /**
   * One provider per injected field, all fixed at construction.
   */
  private final Provider<LikeHistoryPresenter> presenterProvider;
  private final Provider<INewsListV2> listViewProvider;
  private final Provider<INewsAdapter> adapterProvider;

  public LikeHistoryFragment_MembersInjector(Provider<LikeHistoryPresenter> presenterProvider, Provider<INewsListV2> listViewProvider, Provider<INewsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LikeHistoryFragment> create(Provider<LikeHistoryPresenter> presenterProvider, Provider<INewsListV2> listViewProvider, Provider<INewsAdapter> adapterProvider) {
    return new LikeHistoryFragment_MembersInjector(presenterProvider, listViewProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LikeHistoryFragment instance) {
    // Fields are set in the order presenter, list view, adapter, and they are written directly
    // because the fragment declares them public.
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

    public static void injectPresenter(
            LikeHistoryFragment instance, LikeHistoryPresenter presenter) {
        // Overwrites any value the field already holds, including with null.
        instance.presenter = presenter;
    }

    public static void injectListView(
            LikeHistoryFragment instance, INewsListV2 listView) {
        instance.listView = listView;
    }

    public static void injectAdapter(
            LikeHistoryFragment instance, INewsAdapter adapter) {
        instance.adapter = adapter;
    }
}
