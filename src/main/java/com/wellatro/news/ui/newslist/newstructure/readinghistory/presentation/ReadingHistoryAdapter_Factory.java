/*
 * Dagger Factory for ReadingHistoryAdapter: each get() pulls a helper from the provider and
 * constructs a new adapter through provideInstance.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation;

import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder.ReadingHistoryCardActionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingHistoryAdapter_Factory implements Factory<ReadingHistoryAdapter> {
  public final Provider<ReadingHistoryCardActionHelper> actionHelperProvider;

  public ReadingHistoryAdapter_Factory(
      Provider<ReadingHistoryCardActionHelper> actionHelperProvider) {
    this.actionHelperProvider = actionHelperProvider;
  }

  @Override
  public ReadingHistoryAdapter get() {
    return provideInstance(actionHelperProvider);
  }

  public static ReadingHistoryAdapter provideInstance(
      Provider<ReadingHistoryCardActionHelper> actionHelperProvider) {
    // The helper provider is queried each time an adapter is built, so the adapter receives
    // whatever instance the provider returns at that moment; any reuse of adapters happens outside
    // this factory.
    return new ReadingHistoryAdapter(actionHelperProvider.get());
  }

  public static ReadingHistoryAdapter_Factory create(
      Provider<ReadingHistoryCardActionHelper> actionHelperProvider) {
    return new ReadingHistoryAdapter_Factory(actionHelperProvider);
  }
}
