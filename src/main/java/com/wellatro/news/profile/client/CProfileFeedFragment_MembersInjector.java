/*
 * Dagger members injector for CProfileFeedFragment. It holds providers for the presenter, refresh
 * list and adapter and assigns one instance of each to the fragment's public fields. The
 * components chosen in the fragment's onCreate feed it when inject(this) is called.
 */
package com.wellatro.news.profile.client;

import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CProfileFeedFragment_MembersInjector implements MembersInjector<CProfileFeedFragment> {
  private final Provider<ICProfileFeedPresenter> presenterProvider;

  private final Provider<IRefreshList> newsRecyclerViewV2Provider;

  private final Provider<IRefreshAdapter> adapterProvider;

  public CProfileFeedFragment_MembersInjector(
      Provider<ICProfileFeedPresenter> presenterProvider,
      Provider<IRefreshList> newsRecyclerViewV2Provider,
      Provider<IRefreshAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsRecyclerViewV2Provider = newsRecyclerViewV2Provider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(CProfileFeedFragment instance) {
    // Order does not matter here, since each step only assigns a field; the fragment uses the
    // three values only after onCreate returns from injection.
    injectPresenter(instance, presenterProvider.get());
    injectNewsRecyclerViewV2(instance, newsRecyclerViewV2Provider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(CProfileFeedFragment instance, ICProfileFeedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsRecyclerViewV2(CProfileFeedFragment instance, IRefreshList newsRecyclerViewV2) {
    instance.newsRecyclerViewV2 = newsRecyclerViewV2;
  }

  public static void injectAdapter(CProfileFeedFragment instance, IRefreshAdapter adapter) {
    instance.adapter = adapter;
  }
}
