/*
 * Adapts XimaHistoryModule.provideMediaReportElement into a Dagger Factory: get() goes through
 * provideInstance to the static proxy, which calls the module and rejects a null result.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.inject;

import com.wellatro.news.report.MediaReportElement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class XimaHistoryModule_ProvideMediaReportElementFactory implements Factory<MediaReportElement> {
  /**
   * The module whose stored report element every get() reads; it is fixed at construction.
   */
  public final XimaHistoryModule module;

  public XimaHistoryModule_ProvideMediaReportElementFactory(XimaHistoryModule module) {
    this.module = module;
  }

  public MediaReportElement get() {
    return provideInstance(module);
  }

  public static MediaReportElement provideInstance(XimaHistoryModule module) {
    return proxyProvideMediaReportElement(module);
  }

  public static XimaHistoryModule_ProvideMediaReportElementFactory create(XimaHistoryModule module) {
    return new XimaHistoryModule_ProvideMediaReportElementFactory(module);
  }

  /**
   * Throws NullPointerException with this message when the module holds a null report element, for
   * example when the fragment's arguments lacked the entry; this happens on the first get(), which
   * is during injection.
   */
  public static MediaReportElement proxyProvideMediaReportElement(XimaHistoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMediaReportElement(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
