/*
 * Dagger factory that builds a XimaPaidAdapter from a Context provider and a MediaReportElement
 * provider. get() delegates to provideInstance, which takes one value from each provider, so each
 * call of get() constructs a new adapter.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaPaidAdapter_Factory implements Factory<XimaPaidAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<MediaReportElement> mediaReportElementProvider;

  public XimaPaidAdapter_Factory(Provider<Context> contextProvider,
      Provider<MediaReportElement> mediaReportElementProvider) {
    this.contextProvider = contextProvider;
    this.mediaReportElementProvider = mediaReportElementProvider;
  }

  @Override
  public XimaPaidAdapter get() {
    return provideInstance(contextProvider, mediaReportElementProvider);
  }

  /**
   * Reads both providers only when called, not when create builds the factory.
   */
  public static XimaPaidAdapter provideInstance(Provider<Context> contextProvider,
      Provider<MediaReportElement> mediaReportElementProvider) {
    return new XimaPaidAdapter(contextProvider.get(), mediaReportElementProvider.get());
  }

  public static XimaPaidAdapter_Factory create(Provider<Context> contextProvider,
      Provider<MediaReportElement> mediaReportElementProvider) {
    return new XimaPaidAdapter_Factory(contextProvider, mediaReportElementProvider);
  }
}
