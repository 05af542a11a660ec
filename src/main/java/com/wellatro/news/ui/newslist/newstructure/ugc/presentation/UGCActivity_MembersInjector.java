/*
 * Dagger members injector for UGCActivity. It takes providers for the presenter and the adapter
 * and writes their values into the activity's public fields.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UGCActivity_MembersInjector implements MembersInjector<UGCActivity> {
  private final Provider<UGCPresenter> mUGCPresenterProvider;

  private final Provider<UGCAdapter> ugcAdapterProvider;

  public UGCActivity_MembersInjector(
      Provider<UGCPresenter> mUGCPresenterProvider, Provider<UGCAdapter> ugcAdapterProvider) {
    this.mUGCPresenterProvider = mUGCPresenterProvider;
    this.ugcAdapterProvider = ugcAdapterProvider;
  }

  @Override
  public void injectMembers(UGCActivity instance) {
    // The presenter is set first, then the adapter; each value comes from its provider at
    // injection time.
    injectMUGCPresenter(instance, mUGCPresenterProvider.get());
    injectUgcAdapter(instance, ugcAdapterProvider.get());
  }

  /**
   * These static setters write the fields directly, which is why those fields in UGCActivity are
   * public.
   */
  public static void injectMUGCPresenter(UGCActivity instance, UGCPresenter mUGCPresenter) {
    instance.mUGCPresenter = mUGCPresenter;
  }

  public static void injectUgcAdapter(UGCActivity instance, UGCAdapter ugcAdapter) {
    instance.ugcAdapter = ugcAdapter;
  }
}
