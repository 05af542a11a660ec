/*
 * Dagger factory that builds a new XimaFavoriteAdapter from three providers. get() delegates to
 * provideInstance, which reads the context, presenter and report element from their providers at
 * call time. It passes them in that order to the adapter's injected constructor. create() only
 * wraps the providers. This factory caches nothing, so each get() constructs a fresh adapter, and
 * with it a fresh night-mode receiver registration.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaFavoriteAdapter_Factory implements Factory<XimaFavoriteAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<XimaFavoritePresenter> ximaFavoritePresenterProvider;

  public final Provider<MediaReportElement> mediaReportElementProvider;

  public XimaFavoriteAdapter_Factory(Provider<Context> contextProvider,
      Provider<XimaFavoritePresenter> ximaFavoritePresenterProvider,
      Provider<MediaReportElement> mediaReportElementProvider) {
    this.contextProvider = contextProvider;
    this.ximaFavoritePresenterProvider = ximaFavoritePresenterProvider;
    this.mediaReportElementProvider = mediaReportElementProvider;
  }

  @Override
  public XimaFavoriteAdapter get() {
    return provideInstance(contextProvider, ximaFavoritePresenterProvider, mediaReportElementProvider);
  }

  /**
   * Each provider is read once per call, in constructor parameter order.
   */
  public static XimaFavoriteAdapter provideInstance(Provider<Context> contextProvider,
      Provider<XimaFavoritePresenter> ximaFavoritePresenterProvider,
      Provider<MediaReportElement> mediaReportElementProvider) {
    return new XimaFavoriteAdapter(contextProvider.get(), ximaFavoritePresenterProvider.get(), mediaReportElementProvider.get());
  }

  /**
   * Static entry point that only stores the providers. No adapter is built until get() is called.
   */
  public static XimaFavoriteAdapter_Factory create(Provider<Context> contextProvider,
      Provider<XimaFavoritePresenter> ximaFavoritePresenterProvider,
      Provider<MediaReportElement> mediaReportElementProvider) {
    return new XimaFavoriteAdapter_Factory(contextProvider, ximaFavoritePresenterProvider, mediaReportElementProvider);
  }
}
