/*
 * Creates XimaRankAdapter instances for Dagger. Each get call reads a Context and a
 * MediaReportElement from its two providers and builds a new adapter from them. The static create
 * wraps the providers in a factory, and provideInstance builds an adapter straight from providers.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaRankAdapter_Factory implements Factory<XimaRankAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<MediaReportElement> mediaReportElementProvider;

  public XimaRankAdapter_Factory(Provider<Context> contextProvider,
      Provider<MediaReportElement> mediaReportElementProvider) {
    this.contextProvider = contextProvider;
    this.mediaReportElementProvider = mediaReportElementProvider;
  }

  @Override
  public XimaRankAdapter get() {
    return provideInstance(contextProvider, mediaReportElementProvider);
  }

  public static XimaRankAdapter provideInstance(Provider<Context> contextProvider,
      Provider<MediaReportElement> mediaReportElementProvider) {
    // The context provider is read first, so if it throws, the report element provider is never
    // queried and no adapter is built.
    return new XimaRankAdapter(contextProvider.get(), mediaReportElementProvider.get());
  }

  public static XimaRankAdapter_Factory create(Provider<Context> contextProvider,
      Provider<MediaReportElement> mediaReportElementProvider) {
    return new XimaRankAdapter_Factory(contextProvider, mediaReportElementProvider);
  }
}
