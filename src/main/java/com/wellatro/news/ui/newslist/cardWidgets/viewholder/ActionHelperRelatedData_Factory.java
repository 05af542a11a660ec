/*
 * Injection factory for ActionHelperRelatedData that follows the standard Dagger pattern. Each
 * get() builds a new instance from the refresh data and context providers. It then passes the
 * listener provider's value to the setter through the members injector. The setter runs after the
 * constructor, so the listener field is null while the constructor runs.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionHelperRelatedData_Factory implements Factory<ActionHelperRelatedData> {
  public final Provider<RefreshData> refreshDataProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AdFeedBackListenerImpl> listenerProvider;

  public ActionHelperRelatedData_Factory(Provider<RefreshData> refreshDataProvider,
      Provider<Context> contextProvider, Provider<AdFeedBackListenerImpl> listenerProvider) {
    this.refreshDataProvider = refreshDataProvider;
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public ActionHelperRelatedData get() {
    return provideInstance(refreshDataProvider, contextProvider, listenerProvider);
  }

  /**
   * Each call pulls a value from every provider, so how often new objects appear depends on how
   * those providers are scoped.
   */
  public static ActionHelperRelatedData provideInstance(
      Provider<RefreshData> refreshDataProvider, Provider<Context> contextProvider,
      Provider<AdFeedBackListenerImpl> listenerProvider) {
    ActionHelperRelatedData instance = new ActionHelperRelatedData(refreshDataProvider.get(), contextProvider.get());
    ActionHelperRelatedData_MembersInjector.injectSetAdFeedBackListener(instance, listenerProvider.get());
    return instance;
  }

  public static ActionHelperRelatedData_Factory create(
      Provider<RefreshData> refreshDataProvider, Provider<Context> contextProvider,
      Provider<AdFeedBackListenerImpl> listenerProvider) {
    return new ActionHelperRelatedData_Factory(refreshDataProvider, contextProvider, listenerProvider);
  }
}
