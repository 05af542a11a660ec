/*
 * Exposes the module's MediaReportElement for injection, calling
 * XimaRankModule.provideMediaReportElement on every get. The component's DoubleCheck wrapper
 * limits this to a single read.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.inject;

import com.wellatro.news.report.MediaReportElement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XimaRankModule_ProvideMediaReportElementFactory implements Factory<MediaReportElement> {
  public final XimaRankModule module;

  public XimaRankModule_ProvideMediaReportElementFactory(XimaRankModule module) {
    this.module = module;
  }

  @Override
  public MediaReportElement get() {
    return provideInstance(module);
  }

  public static MediaReportElement provideInstance(XimaRankModule module) {
    return proxyProvideMediaReportElement(module);
  }

  public static XimaRankModule_ProvideMediaReportElementFactory create(XimaRankModule module) {
    return new XimaRankModule_ProvideMediaReportElementFactory(module);
  }

  public static MediaReportElement proxyProvideMediaReportElement(XimaRankModule instance) {
    // Null is not allowed here. A module built with a null element fails with a
    // NullPointerException carrying this message when the cached provider is first read, not when
    // the module is constructed.
    return Preconditions.checkNotNull(instance.provideMediaReportElement(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
