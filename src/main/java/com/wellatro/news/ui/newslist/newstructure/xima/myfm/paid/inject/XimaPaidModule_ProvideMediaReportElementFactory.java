/*
 * Dagger factory that hands out the MediaReportElement stored in XimaPaidModule. Every path ends
 * in proxyProvideMediaReportElement, which calls the module's method and rejects a null result.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.inject;

import com.wellatro.news.report.MediaReportElement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XimaPaidModule_ProvideMediaReportElementFactory implements Factory<MediaReportElement> {
  private final XimaPaidModule module;

  public XimaPaidModule_ProvideMediaReportElementFactory(XimaPaidModule module) {
    this.module = module;
  }

  @Override
  public MediaReportElement get() {
    // Asks the module again on every call; caching comes only from the DoubleCheck wrapper in the
    // component.
    return provideInstance(module);
  }

  public static MediaReportElement provideInstance(XimaPaidModule module) {
    return proxyProvideMediaReportElement(module);
  }

  public static XimaPaidModule_ProvideMediaReportElementFactory create(XimaPaidModule module) {
    return new XimaPaidModule_ProvideMediaReportElementFactory(module);
  }

  public static MediaReportElement proxyProvideMediaReportElement(XimaPaidModule instance) {
    // A null from the module throws a NullPointerException with this message at the first get(),
    // not when the module is constructed.
    return Preconditions.checkNotNull(instance.provideMediaReportElement(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
