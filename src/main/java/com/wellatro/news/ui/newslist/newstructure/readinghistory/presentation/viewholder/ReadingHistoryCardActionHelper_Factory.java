/*
 * Dagger factory that builds a new ReadingHistoryCardActionHelper on every get. The Context is
 * pulled from the provider at that call. create wraps a provider, and provideInstance performs the
 * same construction statically.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingHistoryCardActionHelper_Factory implements Factory<ReadingHistoryCardActionHelper> {
  public final Provider<Context> contextProvider;

  public ReadingHistoryCardActionHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReadingHistoryCardActionHelper get() {
    return provideInstance(contextProvider);
  }

  public static ReadingHistoryCardActionHelper provideInstance(Provider<Context> contextProvider) {
    // The provider is asked for a Context on each call, so each helper is built with whatever the
    // provider returns at that moment.
    return new ReadingHistoryCardActionHelper(contextProvider.get());
  }

  public static ReadingHistoryCardActionHelper_Factory create(Provider<Context> contextProvider) {
    return new ReadingHistoryCardActionHelper_Factory(contextProvider);
  }
}
